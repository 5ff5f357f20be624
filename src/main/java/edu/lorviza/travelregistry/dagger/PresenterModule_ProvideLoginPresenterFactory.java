/*
 * Supplies a LoginContract.Presenter to Dagger. The factory holds the PresenterModule and
 * providers for JwtStore and LoginService. On each get(), it resolves both providers and passes
 * the values to the module's provideLoginPresenter. A null presenter is rejected with an
 * exception. The static helpers perform the same steps for callers that have no factory instance.
 */
package edu.lorviza.travelregistry.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import edu.lorviza.travelregistry.api.LoginService;
import edu.lorviza.travelregistry.contracts.LoginContract;
import edu.lorviza.travelregistry.utils.JwtStore;

import javax.inject.Provider;

public final class PresenterModule_ProvideLoginPresenterFactory implements Factory<LoginContract.Presenter> {
  private final PresenterModule module;

  /**
   * JwtStore provider; it is resolved before the login service on each request.
   */
  private final Provider<JwtStore> jwtStoreProvider;

  private final Provider<LoginService> loginServiceProvider;

  public PresenterModule_ProvideLoginPresenterFactory(
      PresenterModule module,
      Provider<JwtStore> jwtStoreProvider,
      Provider<LoginService> loginServiceProvider) {
    this.module = module;
    this.jwtStoreProvider = jwtStoreProvider;
    this.loginServiceProvider = loginServiceProvider;
  }

  @Override
  public LoginContract.Presenter get() {
    // Each call builds the presenter afresh through the module, with no caching in this class.
    return provideInstance(module, jwtStoreProvider, loginServiceProvider);
  }

  public static LoginContract.Presenter provideInstance(
      PresenterModule module,
      Provider<JwtStore> jwtStoreProvider,
      Provider<LoginService> loginServiceProvider) {
    // Arguments are evaluated left to right, so JwtStore is obtained first, then LoginService.
    return proxyProvideLoginPresenter(module, jwtStoreProvider.get(), loginServiceProvider.get());
  }

  public static PresenterModule_ProvideLoginPresenterFactory create(
      PresenterModule module,
      Provider<JwtStore> jwtStoreProvider,
      Provider<LoginService> loginServiceProvider) {
    // Plain constructor wrapper; the providers stay unresolved until get() is called.
    return new PresenterModule_ProvideLoginPresenterFactory(module, jwtStoreProvider, loginServiceProvider);
  }

  public static LoginContract.Presenter proxyProvideLoginPresenter(
      PresenterModule instance,
      JwtStore jwtStore,
      LoginService loginService) {
    // A null presenter from the module ends in a NullPointerException carrying this message.
    return Preconditions.checkNotNull(instance.provideLoginPresenter(jwtStore, loginService), "Cannot return null from a non-@Nullable @Provides method");
  }
}
