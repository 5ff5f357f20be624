/*
 * Sets UrlOpenActivity's mUrlOpenPresenter field: the injector keeps a Provider of the contract's
 * Presenter, and each injectMembers call takes one from it and hands it to the static
 * injectMUrlOpenPresenter. That method assigns the field directly, which works because the field
 * is package-private and this class shares its package.
 */
package edu.lorviza.travelregistry.views;

import dagger.MembersInjector;

import edu.lorviza.travelregistry.contracts.UrlOpenContract.Presenter;

import javax.inject.Provider;

public final class UrlOpenActivity_MembersInjector implements MembersInjector<UrlOpenActivity> {
  private final Provider<Presenter> mUrlOpenPresenterProvider;

  public UrlOpenActivity_MembersInjector(Provider<Presenter> mUrlOpenPresenterProvider) {
    this.mUrlOpenPresenterProvider = mUrlOpenPresenterProvider;
  }

  public static MembersInjector<UrlOpenActivity> create(Provider<Presenter> mUrlOpenPresenterProvider) {
    return new UrlOpenActivity_MembersInjector(mUrlOpenPresenterProvider);
  }

  @Override
  public void injectMembers(UrlOpenActivity instance) {
    injectMUrlOpenPresenter(instance, mUrlOpenPresenterProvider.get());
  }

  public static void injectMUrlOpenPresenter(UrlOpenActivity instance, Presenter mUrlOpenPresenter) {
    instance.mUrlOpenPresenter = mUrlOpenPresenter;
  }
}
