/*
 * Supplies a TripListContract.Presenter to Dagger. The factory holds the PresenterModule and
 * providers for TripService and BootstrapService. On each get(), it resolves TripService first,
 * then BootstrapService, and calls provideTripListPresenter with both. A null presenter is
 * rejected. The static methods offer the same path to callers that hold the module and providers
 * directly.
 */
package edu.lorviza.travelregistry.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import edu.lorviza.travelregistry.api.BootstrapService;
import edu.lorviza.travelregistry.api.TripService;
import edu.lorviza.travelregistry.contracts.TripListContract;

import javax.inject.Provider;

public final class PresenterModule_ProvideTripListPresenterFactory implements Factory<TripListContract.Presenter> {
  private final PresenterModule module;

  /**
   * TripService provider, resolved first on each request.
   */
  private final Provider<TripService> tripServiceProvider;

  private final Provider<BootstrapService> bootstrapServiceProvider;

  public PresenterModule_ProvideTripListPresenterFactory(
      PresenterModule module,
      Provider<TripService> tripServiceProvider,
      Provider<BootstrapService> bootstrapServiceProvider) {
    this.module = module;
    this.tripServiceProvider = tripServiceProvider;
    this.bootstrapServiceProvider = bootstrapServiceProvider;
  }

  @Override
  public TripListContract.Presenter get() {
    // No result is kept, so every call creates the presenter again through the module.
    return provideInstance(module, tripServiceProvider, bootstrapServiceProvider);
  }

  public static TripListContract.Presenter provideInstance(
      PresenterModule module,
      Provider<TripService> tripServiceProvider,
      Provider<BootstrapService> bootstrapServiceProvider) {
    // If the TripService provider throws, the BootstrapService provider is never called.
    return proxyProvideTripListPresenter(module, tripServiceProvider.get(), bootstrapServiceProvider.get());
  }

  public static PresenterModule_ProvideTripListPresenterFactory create(
      PresenterModule module,
      Provider<TripService> tripServiceProvider,
      Provider<BootstrapService> bootstrapServiceProvider) {
    // Wraps the constructor; the providers remain unresolved until a presenter is requested.
    return new PresenterModule_ProvideTripListPresenterFactory(module, tripServiceProvider, bootstrapServiceProvider);
  }

  public static TripListContract.Presenter proxyProvideTripListPresenter(
      PresenterModule instance,
      TripService tripService,
      BootstrapService bootstrapService) {
    // Throws a NullPointerException with this message when the module returns null, so callers
    // never receive null.
    return Preconditions.checkNotNull(instance.provideTripListPresenter(tripService, bootstrapService), "Cannot return null from a non-@Nullable @Provides method");
  }
}
