/*
 * Supplies a GroupedTripListContract.Presenter to Dagger. The factory holds the PresenterModule
 * and providers for BootstrapService and TripService. On each get(), it resolves both providers
 * and passes the results to the module's provideGroupedListPresenter. That method's result must be
 * non-null or the call throws. The static methods expose the same steps without needing a factory
 * object.
 */
package edu.lorviza.travelregistry.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import edu.lorviza.travelregistry.api.BootstrapService;
import edu.lorviza.travelregistry.api.TripService;
import edu.lorviza.travelregistry.contracts.GroupedTripListContract;

import javax.inject.Provider;

public final class PresenterModule_ProvideGroupedListPresenterFactory implements Factory<GroupedTripListContract.Presenter> {
  private final PresenterModule module;

  /**
   * BootstrapService source, resolved first and passed as the first argument.
   */
  private final Provider<BootstrapService> bootstrapServiceProvider;

  private final Provider<TripService> tripServiceProvider;

  public PresenterModule_ProvideGroupedListPresenterFactory(
      PresenterModule module,
      Provider<BootstrapService> bootstrapServiceProvider,
      Provider<TripService> tripServiceProvider) {
    this.module = module;
    this.bootstrapServiceProvider = bootstrapServiceProvider;
    this.tripServiceProvider = tripServiceProvider;
  }

  @Override
  public GroupedTripListContract.Presenter get() {
    // No presenter is stored, so two calls build two presenters through the module.
    return provideInstance(module, bootstrapServiceProvider, tripServiceProvider);
  }

  public static GroupedTripListContract.Presenter provideInstance(
      PresenterModule module,
      Provider<BootstrapService> bootstrapServiceProvider,
      Provider<TripService> tripServiceProvider) {
    // BootstrapService is fetched before TripService because Java evaluates arguments left to
    // right.
    return proxyProvideGroupedListPresenter(module, bootstrapServiceProvider.get(), tripServiceProvider.get());
  }

  public static PresenterModule_ProvideGroupedListPresenterFactory create(
      PresenterModule module,
      Provider<BootstrapService> bootstrapServiceProvider,
      Provider<TripService> tripServiceProvider) {
    // Equivalent to the constructor; it only records the module and the two providers.
    return new PresenterModule_ProvideGroupedListPresenterFactory(module, bootstrapServiceProvider, tripServiceProvider);
  }

  public static GroupedTripListContract.Presenter proxyProvideGroupedListPresenter(
      PresenterModule instance,
      BootstrapService bootstrapService,
      TripService tripService) {
    // checkNotNull returns the presenter when it is present and throws a NullPointerException with
    // this message when it is null.
    return Preconditions.checkNotNull(instance.provideGroupedListPresenter(bootstrapService, tripService), "Cannot return null from a non-@Nullable @Provides method");
  }
}
