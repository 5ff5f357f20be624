/*
 * Sets ProfileFragment's presenter field from a Provider. injectMembers takes a presenter from the
 * provider and passes it to the static injectMProfilePresenter, which assigns the package-visible
 * field directly, so the field must stay accessible from this package.
 */
package edu.lorviza.travelregistry.views;

import dagger.MembersInjector;

import edu.lorviza.travelregistry.contracts.ProfileContract;

import javax.inject.Provider;

public final class ProfileFragment_MembersInjector implements MembersInjector<ProfileFragment> {
  private final Provider<ProfileContract.Presenter> mProfilePresenterProvider;

  public ProfileFragment_MembersInjector(
      Provider<ProfileContract.Presenter> mProfilePresenterProvider) {
    this.mProfilePresenterProvider = mProfilePresenterProvider;
  }

  public static MembersInjector<ProfileFragment> create(
      Provider<ProfileContract.Presenter> mProfilePresenterProvider) {
    return new ProfileFragment_MembersInjector(mProfilePresenterProvider);
  }

  @Override
  public void injectMembers(ProfileFragment instance) {
    // get is called again on every injection, so the provider decides whether fragments share one
    // presenter.
    injectMProfilePresenter(instance, mProfilePresenterProvider.get());
  }

  public static void injectMProfilePresenter(
      ProfileFragment instance, ProfileContract.Presenter mProfilePresenter) {
    instance.mProfilePresenter = mProfilePresenter;
  }
}
