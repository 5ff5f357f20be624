/*
 * Builds an EditContactInfoContract.Presenter via PresenterModule.provideEditContactInfoPresenter,
 * feeding it a TripStore from the injected provider. get hands off to the static provideInstance,
 * which resolves the store and calls proxyProvideEditContactInfoPresenter. The proxy raises a
 * NullPointerException with the check message when the module returns null.
 */
package edu.lorviza.travelregistry.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import edu.lorviza.travelregistry.contracts.EditContactInfoContract;
import edu.lorviza.travelregistry.utils.TripStore;

import javax.inject.Provider;

public final class PresenterModule_ProvideEditContactInfoPresenterFactory implements Factory<EditContactInfoContract.Presenter> {
  private final PresenterModule module;

  private final Provider<TripStore> tripStoreProvider;

  public PresenterModule_ProvideEditContactInfoPresenterFactory(PresenterModule module,
      Provider<TripStore> tripStoreProvider) {
    this.module = module;
    this.tripStoreProvider = tripStoreProvider;
  }

  @Override
  public EditContactInfoContract.Presenter get() {
    return provideInstance(module, tripStoreProvider);
  }

  public static EditContactInfoContract.Presenter provideInstance(PresenterModule module,
      Provider<TripStore> tripStoreProvider) {
    // A new presenter is made on each get, but it receives whatever TripStore the provider
    // returns, so sharing one store across screens rests on that binding's scope.
    return proxyProvideEditContactInfoPresenter(module, tripStoreProvider.get());
  }

  public static PresenterModule_ProvideEditContactInfoPresenterFactory create(PresenterModule module,
      Provider<TripStore> tripStoreProvider) {
    return new PresenterModule_ProvideEditContactInfoPresenterFactory(module, tripStoreProvider);
  }

  public static EditContactInfoContract.Presenter proxyProvideEditContactInfoPresenter(
      PresenterModule instance, TripStore tripStore) {
    return Preconditions.checkNotNull(
        instance.provideEditContactInfoPresenter(tripStore), "Cannot return null from a non-@Nullable @Provides method");
  }
}
