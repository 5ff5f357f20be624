/*
 * Turns a PeopleApi from its provider into a PeopleService by calling
 * ServiceModule.providePeopleService, once per get(). provideInstance resolves the provider, and
 * proxyProvidePeopleService performs the module call and converts a null return into a
 * NullPointerException.
 */
package edu.lorviza.travelregistry.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import edu.lorviza.travelregistry.api.PeopleService;

import javax.inject.Provider;

public final class ServiceModule_ProvidePeopleServiceFactory implements Factory<PeopleService> {
  private final ServiceModule module;

  /**
   * Held unresolved; each get() asks it again instead of reusing an earlier Api.
   */
  private final Provider<PeopleService.PeopleApi> peopleApiProvider;

  public ServiceModule_ProvidePeopleServiceFactory(
      ServiceModule module,
      Provider<PeopleService.PeopleApi> peopleApiProvider) {
    this.module = module;
    this.peopleApiProvider = peopleApiProvider;
  }

  @Override
  public PeopleService get() {
    return provideInstance(module, peopleApiProvider);
  }

  public static PeopleService provideInstance(
      ServiceModule module,
      Provider<PeopleService.PeopleApi> peopleApiProvider) {
    return proxyProvidePeopleService(module, peopleApiProvider.get());
  }

  public static ServiceModule_ProvidePeopleServiceFactory create(
      ServiceModule module,
      Provider<PeopleService.PeopleApi> peopleApiProvider) {
    return new ServiceModule_ProvidePeopleServiceFactory(module, peopleApiProvider);
  }

  /**
   * Usable without a factory instance when the caller already holds a PeopleApi; the null check
   * still runs.
   */
  public static PeopleService proxyProvidePeopleService(
      ServiceModule instance,
      PeopleService.PeopleApi peopleApi) {
    return Preconditions.checkNotNull(
        instance.providePeopleService(peopleApi),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
