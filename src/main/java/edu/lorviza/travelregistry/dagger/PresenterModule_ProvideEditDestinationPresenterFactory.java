/*
 * Supplies an EditDestinationContract.Presenter to Dagger. The factory holds the PresenterModule
 * and providers for TripStore and BootstrapService. On each get() it pulls one value from each
 * provider and hands both to the module's provideEditDestinationPresenter. The static helpers run
 * the same construction without needing a factory instance, and the final step refuses a null
 * presenter.
 */
package edu.lorviza.travelregistry.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import edu.lorviza.travelregistry.api.BootstrapService;
import edu.lorviza.travelregistry.contracts.EditDestinationContract;
import edu.lorviza.travelregistry.utils.TripStore;

import javax.inject.Provider;

public final class PresenterModule_ProvideEditDestinationPresenterFactory implements Factory<EditDestinationContract.Presenter> {
  /**
   * Module whose provideEditDestinationPresenter builds the presenter; the factory needs it for
   * every get().
   */
  private final PresenterModule module;

  private final Provider<TripStore> tripStoreProvider;

  private final Provider<BootstrapService> bootstrapServiceProvider;

  public PresenterModule_ProvideEditDestinationPresenterFactory(
      PresenterModule module,
      Provider<TripStore> tripStoreProvider,
      Provider<BootstrapService> bootstrapServiceProvider) {
    this.module = module;
    this.tripStoreProvider = tripStoreProvider;
    this.bootstrapServiceProvider = bootstrapServiceProvider;
  }

  @Override
  public EditDestinationContract.Presenter get() {
    // Nothing is cached here, so each call runs the module method again with dependencies
    // requested anew from the providers.
    return provideInstance(module, tripStoreProvider, bootstrapServiceProvider);
  }

  public static EditDestinationContract.Presenter provideInstance(
      PresenterModule module,
      Provider<TripStore> tripStoreProvider,
      Provider<BootstrapService> bootstrapServiceProvider) {
    // Java evaluates arguments left to right, so the TripStore is requested before the
    // BootstrapService.
    return proxyProvideEditDestinationPresenter(module, tripStoreProvider.get(), bootstrapServiceProvider.get());
  }

  public static PresenterModule_ProvideEditDestinationPresenterFactory create(
      PresenterModule module,
      Provider<TripStore> tripStoreProvider,
      Provider<BootstrapService> bootstrapServiceProvider) {
    return new PresenterModule_ProvideEditDestinationPresenterFactory(module, tripStoreProvider, bootstrapServiceProvider);
  }

  public static EditDestinationContract.Presenter proxyProvideEditDestinationPresenter(
      PresenterModule instance,
      TripStore tripStore,
      BootstrapService bootstrapService) {
    // If the module returns null, a NullPointerException with this message is thrown and no
    // presenter reaches the caller.
    return Preconditions.checkNotNull(instance.provideEditDestinationPresenter(tripStore, bootstrapService), "Cannot return null from a non-@Nullable @Provides method");
  }
}
