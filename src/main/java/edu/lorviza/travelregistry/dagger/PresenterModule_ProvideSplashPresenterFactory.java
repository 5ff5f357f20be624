/*
 * Supplies a SplashContract.Presenter to Dagger. The factory holds the PresenterModule and
 * providers for UserService and VersionCheckService. On each get(), it resolves both in that order
 * and passes them to the module's provideSplashPresenter. The call fails if the module returns
 * null. The static helpers perform the same steps without a factory instance.
 */
package edu.lorviza.travelregistry.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import edu.lorviza.travelregistry.api.UserService;
import edu.lorviza.travelregistry.api.VersionCheckService;
import edu.lorviza.travelregistry.contracts.SplashContract;

import javax.inject.Provider;

public final class PresenterModule_ProvideSplashPresenterFactory implements Factory<SplashContract.Presenter> {
  private final PresenterModule module;

  private final Provider<UserService> userServiceProvider;

  /**
   * VersionCheckService provider, which supplies the second argument to the module.
   */
  private final Provider<VersionCheckService> versionCheckServiceProvider;

  public PresenterModule_ProvideSplashPresenterFactory(
      PresenterModule module,
      Provider<UserService> userServiceProvider,
      Provider<VersionCheckService> versionCheckServiceProvider) {
    this.module = module;
    this.userServiceProvider = userServiceProvider;
    this.versionCheckServiceProvider = versionCheckServiceProvider;
  }

  @Override
  public SplashContract.Presenter get() {
    // Every call resolves the providers again and goes through the module, so no presenter is
    // cached here.
    return provideInstance(module, userServiceProvider, versionCheckServiceProvider);
  }

  public static SplashContract.Presenter provideInstance(
      PresenterModule module,
      Provider<UserService> userServiceProvider,
      Provider<VersionCheckService> versionCheckServiceProvider) {
    // UserService is requested before VersionCheckService because Java evaluates arguments left to
    // right.
    return proxyProvideSplashPresenter(module, userServiceProvider.get(), versionCheckServiceProvider.get());
  }

  public static PresenterModule_ProvideSplashPresenterFactory create(
      PresenterModule module,
      Provider<UserService> userServiceProvider,
      Provider<VersionCheckService> versionCheckServiceProvider) {
    // Records the module and providers only; nothing is resolved until get() is called.
    return new PresenterModule_ProvideSplashPresenterFactory(module, userServiceProvider, versionCheckServiceProvider);
  }

  public static SplashContract.Presenter proxyProvideSplashPresenter(
      PresenterModule instance,
      UserService userService,
      VersionCheckService versionCheckService) {
    // A null from provideSplashPresenter becomes a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideSplashPresenter(userService, versionCheckService), "Cannot return null from a non-@Nullable @Provides method");
  }
}
