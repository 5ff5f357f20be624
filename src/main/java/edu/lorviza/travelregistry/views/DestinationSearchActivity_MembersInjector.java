/*
 * Dagger members injector for the destination search screen. injectMembers takes a presenter from
 * the provider on each call and hands it to the static setter, which assigns the activity's
 * package-visible field directly. The provider is kept rather than a presenter, so each injection
 * gets whatever instance the provider supplies at that moment. create is a factory that returns a
 * new injector around the same provider.
 */
package edu.lorviza.travelregistry.views;

import dagger.MembersInjector;

import edu.lorviza.travelregistry.contracts.DestinationSearchContract;

import javax.inject.Provider;

public final class DestinationSearchActivity_MembersInjector implements MembersInjector<DestinationSearchActivity> {
  private final Provider<DestinationSearchContract.Presenter> mDestinationSearchPresenterProvider;

  public DestinationSearchActivity_MembersInjector(
      Provider<DestinationSearchContract.Presenter> mDestinationSearchPresenterProvider) {
    this.mDestinationSearchPresenterProvider = mDestinationSearchPresenterProvider;
  }

  public static MembersInjector<DestinationSearchActivity> create(
      Provider<DestinationSearchContract.Presenter> mDestinationSearchPresenterProvider) {
    return new DestinationSearchActivity_MembersInjector(mDestinationSearchPresenterProvider);
  }

  @Override
  public void injectMembers(DestinationSearchActivity instance) {
    injectMDestinationSearchPresenter(instance, mDestinationSearchPresenterProvider.get());
  }

  public static void injectMDestinationSearchPresenter(DestinationSearchActivity instance,
      DestinationSearchContract.Presenter mDestinationSearchPresenter) {
    instance.mDestinationSearchPresenter = mDestinationSearchPresenter;
  }
}
