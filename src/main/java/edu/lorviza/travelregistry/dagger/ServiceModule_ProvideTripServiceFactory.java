/*
 * Assembles a TripService from a TripApi and a UserService, each fetched from its own provider, by
 * calling ServiceModule.provideTripService. get() hands off to provideInstance, which resolves
 * TripApi and then UserService. It passes both to proxyProvideTripService for the module call and
 * the null check.
 */
package edu.lorviza.travelregistry.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import edu.lorviza.travelregistry.api.TripService;
import edu.lorviza.travelregistry.api.UserService;

import javax.inject.Provider;

public final class ServiceModule_ProvideTripServiceFactory implements Factory<TripService> {
  private final ServiceModule module;

  private final Provider<TripService.TripApi> tripApiProvider;

  /**
   * Resolving this provider runs the UserService binding in turn, so one get() here can build a
   * UserService and its Api before the TripService.
   */
  private final Provider<UserService> userServiceProvider;

  public ServiceModule_ProvideTripServiceFactory(
      ServiceModule module,
      Provider<TripService.TripApi> tripApiProvider,
      Provider<UserService> userServiceProvider) {
    this.module = module;
    this.tripApiProvider = tripApiProvider;
    this.userServiceProvider = userServiceProvider;
  }

  @Override
  public TripService get() {
    return provideInstance(module, tripApiProvider, userServiceProvider);
  }

  public static TripService provideInstance(
      ServiceModule module,
      Provider<TripService.TripApi> tripApiProvider,
      Provider<UserService> userServiceProvider) {
    return proxyProvideTripService(module, tripApiProvider.get(), userServiceProvider.get());
  }

  public static ServiceModule_ProvideTripServiceFactory create(
      ServiceModule module,
      Provider<TripService.TripApi> tripApiProvider,
      Provider<UserService> userServiceProvider) {
    return new ServiceModule_ProvideTripServiceFactory(module, tripApiProvider, userServiceProvider);
  }

  public static TripService proxyProvideTripService(
      ServiceModule instance,
      TripService.TripApi tripApi,
      UserService userService) {
    // Rejects a null TripService with a NullPointerException instead of returning it.
    return Preconditions.checkNotNull(
        instance.provideTripService(tripApi, userService),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
