/*
 * Fills LoginActivity's presenter field from a Provider. injectMembers gets a presenter and passes
 * it to the static injectMLoginPresenter, which writes the package-visible field directly.
 */
package edu.lorviza.travelregistry.views;

import dagger.MembersInjector;

import edu.lorviza.travelregistry.contracts.LoginContract;

import javax.inject.Provider;

public final class LoginActivity_MembersInjector implements MembersInjector<LoginActivity> {
  private final Provider<LoginContract.Presenter> mLoginPresenterProvider;

  public LoginActivity_MembersInjector(Provider<LoginContract.Presenter> mLoginPresenterProvider) {
    this.mLoginPresenterProvider = mLoginPresenterProvider;
  }

  public static MembersInjector<LoginActivity> create(
      Provider<LoginContract.Presenter> mLoginPresenterProvider) {
    return new LoginActivity_MembersInjector(mLoginPresenterProvider);
  }

  @Override
  public void injectMembers(LoginActivity instance) {
    // get is called on each injection, so the provider's scope decides whether activities share a
    // presenter.
    injectMLoginPresenter(instance, mLoginPresenterProvider.get());
  }

  public static void injectMLoginPresenter(
      LoginActivity instance, LoginContract.Presenter mLoginPresenter) {
    instance.mLoginPresenter = mLoginPresenter;
  }
}
