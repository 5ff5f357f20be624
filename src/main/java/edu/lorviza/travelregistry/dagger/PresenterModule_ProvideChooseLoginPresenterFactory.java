/*
 * Delivers a ChooseLoginContract.Presenter by calling PresenterModule.provideChooseLoginPresenter
 * with a JwtStore taken from the injected provider. get forwards to the static provideInstance,
 * which resolves the store and passes it to proxyProvideChooseLoginPresenter. That proxy throws a
 * NullPointerException with the check message if the module returns null.
 */
package edu.lorviza.travelregistry.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import edu.lorviza.travelregistry.contracts.ChooseLoginContract;
import edu.lorviza.travelregistry.utils.JwtStore;

import javax.inject.Provider;

public final class PresenterModule_ProvideChooseLoginPresenterFactory implements Factory<ChooseLoginContract.Presenter> {
  private final PresenterModule module;

  private final Provider<JwtStore> jwtStoreProvider;

  public PresenterModule_ProvideChooseLoginPresenterFactory(PresenterModule module,
      Provider<JwtStore> jwtStoreProvider) {
    this.module = module;
    this.jwtStoreProvider = jwtStoreProvider;
  }

  @Override
  public ChooseLoginContract.Presenter get() {
    return provideInstance(module, jwtStoreProvider);
  }

  public static ChooseLoginContract.Presenter provideInstance(PresenterModule module,
      Provider<JwtStore> jwtStoreProvider) {
    // Each get resolves the JwtStore anew and builds a new presenter, because the module method
    // constructs one per call and this factory stores none.
    return proxyProvideChooseLoginPresenter(module, jwtStoreProvider.get());
  }

  public static PresenterModule_ProvideChooseLoginPresenterFactory create(PresenterModule module,
      Provider<JwtStore> jwtStoreProvider) {
    return new PresenterModule_ProvideChooseLoginPresenterFactory(module, jwtStoreProvider);
  }

  public static ChooseLoginContract.Presenter proxyProvideChooseLoginPresenter(
      PresenterModule instance, JwtStore jwtStore) {
    return Preconditions.checkNotNull(
        instance.provideChooseLoginPresenter(jwtStore), "Cannot return null from a non-@Nullable @Provides method");
  }
}
