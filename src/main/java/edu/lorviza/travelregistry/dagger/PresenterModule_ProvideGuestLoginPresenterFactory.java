/*
 * Supplies a GuestLoginContract.Presenter to Dagger. On each get(), the factory takes one
 * GuestLoginService from its provider and passes it to the module's provideGuestLoginPresenter. It
 * rejects a null presenter. This factory has the fewest dependencies here, a single service.
 */
package edu.lorviza.travelregistry.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import edu.lorviza.travelregistry.api.GuestLoginService;
import edu.lorviza.travelregistry.contracts.GuestLoginContract;

import javax.inject.Provider;

public final class PresenterModule_ProvideGuestLoginPresenterFactory implements Factory<GuestLoginContract.Presenter> {
  private final PresenterModule module;

  /**
   * Only dependency of this presenter; it is queried once per get().
   */
  private final Provider<GuestLoginService> guestLoginServiceProvider;

  public PresenterModule_ProvideGuestLoginPresenterFactory(
      PresenterModule module,
      Provider<GuestLoginService> guestLoginServiceProvider) {
    this.module = module;
    this.guestLoginServiceProvider = guestLoginServiceProvider;
  }

  @Override
  public GuestLoginContract.Presenter get() {
    // Each call asks the provider again and builds a new presenter through the module.
    return provideInstance(module, guestLoginServiceProvider);
  }

  public static GuestLoginContract.Presenter provideInstance(
      PresenterModule module,
      Provider<GuestLoginService> guestLoginServiceProvider) {
    return proxyProvideGuestLoginPresenter(module, guestLoginServiceProvider.get());
  }

  public static PresenterModule_ProvideGuestLoginPresenterFactory create(
      PresenterModule module,
      Provider<GuestLoginService> guestLoginServiceProvider) {
    // Stores the module and provider without resolving anything yet.
    return new PresenterModule_ProvideGuestLoginPresenterFactory(module, guestLoginServiceProvider);
  }

  public static GuestLoginContract.Presenter proxyProvideGuestLoginPresenter(
      PresenterModule instance,
      GuestLoginService guestLoginService) {
    // A null from the module becomes a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideGuestLoginPresenter(guestLoginService), "Cannot return null from a non-@Nullable @Provides method");
  }
}
