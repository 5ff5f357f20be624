/*
 * Supplies a TripDetailContract.Presenter by asking three providers for a TripService, a
 * UserService and a BootstrapService, then passing them in that order to the module's
 * provideViewTripPresenter. get() delegates to the static provideInstance, which resolves the
 * providers and calls proxyProvideViewTripPresenter, the one place the null check happens. The
 * factory itself caches nothing, so each get() runs the module method again.
 */
package edu.lorviza.travelregistry.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import edu.lorviza.travelregistry.api.BootstrapService;
import edu.lorviza.travelregistry.api.TripService;
import edu.lorviza.travelregistry.api.UserService;
import edu.lorviza.travelregistry.contracts.TripDetailContract;

import javax.inject.Provider;

public final class PresenterModule_ProvideViewTripPresenterFactory implements Factory<TripDetailContract.Presenter> {
  private final PresenterModule module;

  /**
   * Stored as providers and resolved only inside provideInstance, so building the factory creates
   * none of the three services.
   */
  private final Provider<TripService> tripServiceProvider;

  private final Provider<UserService> userServiceProvider;

  private final Provider<BootstrapService> bootstrapServiceProvider;

  public PresenterModule_ProvideViewTripPresenterFactory(
      PresenterModule module,
      Provider<TripService> tripServiceProvider,
      Provider<UserService> userServiceProvider,
      Provider<BootstrapService> bootstrapServiceProvider) {
    this.module = module;
    this.tripServiceProvider = tripServiceProvider;
    this.userServiceProvider = userServiceProvider;
    this.bootstrapServiceProvider = bootstrapServiceProvider;
  }

  @Override
  public TripDetailContract.Presenter get() {
    return provideInstance(module, tripServiceProvider, userServiceProvider, bootstrapServiceProvider);
  }

  public static TripDetailContract.Presenter provideInstance(
      PresenterModule module,
      Provider<TripService> tripServiceProvider,
      Provider<UserService> userServiceProvider,
      Provider<BootstrapService> bootstrapServiceProvider) {
    // Java evaluates these arguments left to right, so TripService is requested first; if one
    // provider throws, the ones after it are never asked.
    return proxyProvideViewTripPresenter(
        module,
        tripServiceProvider.get(),
        userServiceProvider.get(),
        bootstrapServiceProvider.get());
  }

  public static PresenterModule_ProvideViewTripPresenterFactory create(
      PresenterModule module,
      Provider<TripService> tripServiceProvider,
      Provider<UserService> userServiceProvider,
      Provider<BootstrapService> bootstrapServiceProvider) {
    return new PresenterModule_ProvideViewTripPresenterFactory(module,
        tripServiceProvider,
        userServiceProvider,
        bootstrapServiceProvider);
  }

  /**
   * Static so a caller that already holds all three services can build the presenter without
   * providers; the null check still applies.
   */
  public static TripDetailContract.Presenter proxyProvideViewTripPresenter(
      PresenterModule instance,
      TripService tripService,
      UserService userService,
      BootstrapService bootstrapService) {
    return Preconditions.checkNotNull(
        instance.provideViewTripPresenter(tripService, userService, bootstrapService),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
