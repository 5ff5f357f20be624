/*
 * Sets SplashActivity's presenter field from a Provider. injectMembers gets a presenter and hands
 * it to the static injectMSplashPresenter, which writes the package-visible mSplashPresenter field
 * directly.
 */
package edu.lorviza.travelregistry.views;

import dagger.MembersInjector;

import edu.lorviza.travelregistry.contracts.SplashContract;

import javax.inject.Provider;

public final class SplashActivity_MembersInjector implements MembersInjector<SplashActivity> {
  private final Provider<SplashContract.Presenter> mSplashPresenterProvider;

  public SplashActivity_MembersInjector(
      Provider<SplashContract.Presenter> mSplashPresenterProvider) {
    this.mSplashPresenterProvider = mSplashPresenterProvider;
  }

  public static MembersInjector<SplashActivity> create(
      Provider<SplashContract.Presenter> mSplashPresenterProvider) {
    return new SplashActivity_MembersInjector(mSplashPresenterProvider);
  }

  @Override
  public void injectMembers(SplashActivity instance) {
    // get is called on each injection, so the provider's scope decides whether instances share a
    // presenter.
    injectMSplashPresenter(instance, mSplashPresenterProvider.get());
  }

  public static void injectMSplashPresenter(
      SplashActivity instance, SplashContract.Presenter mSplashPresenter) {
    instance.mSplashPresenter = mSplashPresenter;
  }
}
