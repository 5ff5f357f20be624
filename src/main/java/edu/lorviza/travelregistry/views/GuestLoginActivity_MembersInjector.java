/*
 * Sets GuestLoginActivity's presenter field from a Provider. The injector keeps the provider, and
 * injectMembers fetches one presenter per call and assigns it through the static setter. The
 * activity calls setView on that field right after injecting in onCreate.
 */
package edu.lorviza.travelregistry.views;

import dagger.MembersInjector;

import edu.lorviza.travelregistry.contracts.GuestLoginContract;

import javax.inject.Provider;

@SuppressWarnings("all")
public final class GuestLoginActivity_MembersInjector implements MembersInjector<GuestLoginActivity> {
  private final Provider<GuestLoginContract.Presenter> mGuestLoginPresenterProvider;

  public GuestLoginActivity_MembersInjector(
      Provider<GuestLoginContract.Presenter> mGuestLoginPresenterProvider) {
    this.mGuestLoginPresenterProvider = mGuestLoginPresenterProvider;
  }

  public static MembersInjector<GuestLoginActivity> create(
      Provider<GuestLoginContract.Presenter> mGuestLoginPresenterProvider) {
    return new GuestLoginActivity_MembersInjector(mGuestLoginPresenterProvider);
  }

  @Override
  public void injectMembers(GuestLoginActivity instance) {
    // Each call takes a new value from the provider, so injecting twice may swap in a different
    // presenter, depending on the provider.
    injectMGuestLoginPresenter(instance, mGuestLoginPresenterProvider.get());
  }

  public static void injectMGuestLoginPresenter(GuestLoginActivity instance,
      GuestLoginContract.Presenter mGuestLoginPresenter) {
    instance.mGuestLoginPresenter = mGuestLoginPresenter;
  }
}
