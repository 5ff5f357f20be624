/*
 * Supplies an ItemSelectionContract.Presenter to Dagger. The factory holds the PresenterModule and
 * providers for BootstrapService and TripStore. On each get(), it resolves one of each and calls
 * provideItemSelectionPresenter with them. A null presenter is rejected. The static methods let
 * other code run the resolution or the module call directly.
 */
package edu.lorviza.travelregistry.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import edu.lorviza.travelregistry.api.BootstrapService;
import edu.lorviza.travelregistry.contracts.ItemSelectionContract;
import edu.lorviza.travelregistry.utils.TripStore;

import javax.inject.Provider;

public final class PresenterModule_ProvideItemSelectionPresenterFactory implements Factory<ItemSelectionContract.Presenter> {
  private final PresenterModule module;

  private final Provider<BootstrapService> bootstrapServiceProvider;

  /**
   * TripStore provider, passed to the presenter as its second argument.
   */
  private final Provider<TripStore> tripStoreProvider;

  public PresenterModule_ProvideItemSelectionPresenterFactory(
      PresenterModule module,
      Provider<BootstrapService> bootstrapServiceProvider,
      Provider<TripStore> tripStoreProvider) {
    this.module = module;
    this.bootstrapServiceProvider = bootstrapServiceProvider;
    this.tripStoreProvider = tripStoreProvider;
  }

  @Override
  public ItemSelectionContract.Presenter get() {
    // Nothing is cached between calls; every call goes through the module again.
    return provideInstance(module, bootstrapServiceProvider, tripStoreProvider);
  }

  public static ItemSelectionContract.Presenter provideInstance(
      PresenterModule module,
      Provider<BootstrapService> bootstrapServiceProvider,
      Provider<TripStore> tripStoreProvider) {
    // BootstrapService is resolved before TripStore; a failure in the first provider means the
    // second is never called.
    return proxyProvideItemSelectionPresenter(module, bootstrapServiceProvider.get(), tripStoreProvider.get());
  }

  public static PresenterModule_ProvideItemSelectionPresenterFactory create(
      PresenterModule module,
      Provider<BootstrapService> bootstrapServiceProvider,
      Provider<TripStore> tripStoreProvider) {
    // Only records the module and providers; no dependency is resolved here.
    return new PresenterModule_ProvideItemSelectionPresenterFactory(module, bootstrapServiceProvider, tripStoreProvider);
  }

  public static ItemSelectionContract.Presenter proxyProvideItemSelectionPresenter(
      PresenterModule instance,
      BootstrapService bootstrapService,
      TripStore tripStore) {
    // Throws a NullPointerException with this message when the module returns null, so callers
    // never see null.
    return Preconditions.checkNotNull(instance.provideItemSelectionPresenter(bootstrapService, tripStore), "Cannot return null from a non-@Nullable @Provides method");
  }
}
