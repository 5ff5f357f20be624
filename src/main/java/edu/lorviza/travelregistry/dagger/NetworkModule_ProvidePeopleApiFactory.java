/*
 * Hands out a PeopleService.PeopleApi from NetworkModule.providePeopleApi, feeding it a Retrofit
 * taken from the injected provider. get goes through the static provideInstance, which resolves
 * the Retrofit and calls proxyProvidePeopleApi. That proxy throws a NullPointerException with the
 * check message if the module returns null. Nothing is cached, so each get asks the provider and
 * the module again.
 */
package edu.lorviza.travelregistry.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import edu.lorviza.travelregistry.api.PeopleService;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class NetworkModule_ProvidePeopleApiFactory implements Factory<PeopleService.PeopleApi> {
  private final NetworkModule module;

  private final Provider<Retrofit> retrofitProvider;

  public NetworkModule_ProvidePeopleApiFactory(NetworkModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public PeopleService.PeopleApi get() {
    return provideInstance(module, retrofitProvider);
  }

  public static PeopleService.PeopleApi provideInstance(NetworkModule module,
      Provider<Retrofit> retrofitProvider) {
    return proxyProvidePeopleApi(module, retrofitProvider.get());
  }

  public static NetworkModule_ProvidePeopleApiFactory create(NetworkModule module,
      Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ProvidePeopleApiFactory(module, retrofitProvider);
  }

  public static PeopleService.PeopleApi proxyProvidePeopleApi(NetworkModule instance, Retrofit retrofit) {
    // The null check keeps a null API object from reaching any injection site.
    return Preconditions.checkNotNull(
        instance.providePeopleApi(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
