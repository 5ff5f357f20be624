/*
 * Builds a UrlOpenContract.Presenter by handing a GuestLoginService to the module's
 * provideUrlOpenPresenter method. get() forwards to the static provideInstance, which resolves the
 * service provider and then calls proxyProvideUrlOpenPresenter. That last method is the only step
 * that checks for null, so every route through get() or provideInstance rejects a null presenter.
 */
package edu.lorviza.travelregistry.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import edu.lorviza.travelregistry.api.GuestLoginService;
import edu.lorviza.travelregistry.contracts.UrlOpenContract;

import javax.inject.Provider;

public final class PresenterModule_ProvideUrlOpenPresenterFactory implements Factory<UrlOpenContract.Presenter> {
  private final PresenterModule module;

  /**
   * Asked once per get() call, so whether presenters share one GuestLoginService depends on how
   * this provider is scoped.
   */
  private final Provider<GuestLoginService> guestLoginServiceProvider;

  public PresenterModule_ProvideUrlOpenPresenterFactory(
      PresenterModule module,
      Provider<GuestLoginService> guestLoginServiceProvider) {
    this.module = module;
    this.guestLoginServiceProvider = guestLoginServiceProvider;
  }

  @Override
  public UrlOpenContract.Presenter get() {
    return provideInstance(module, guestLoginServiceProvider);
  }

  public static UrlOpenContract.Presenter provideInstance(
      PresenterModule module,
      Provider<GuestLoginService> guestLoginServiceProvider) {
    return proxyProvideUrlOpenPresenter(module, guestLoginServiceProvider.get());
  }

  public static PresenterModule_ProvideUrlOpenPresenterFactory create(
      PresenterModule module,
      Provider<GuestLoginService> guestLoginServiceProvider) {
    return new PresenterModule_ProvideUrlOpenPresenterFactory(module, guestLoginServiceProvider);
  }

  /**
   * Throws NullPointerException with the message below if the module method returns null, so
   * callers never receive a null presenter.
   */
  public static UrlOpenContract.Presenter proxyProvideUrlOpenPresenter(
      PresenterModule instance,
      GuestLoginService guestLoginService) {
    return Preconditions.checkNotNull(
        instance.provideUrlOpenPresenter(guestLoginService),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
