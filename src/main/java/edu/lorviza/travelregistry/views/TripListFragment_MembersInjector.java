/*
 * Sets the presenter field of a TripListFragment from a Provider, so one injector can fill many
 * fragments. TripListFragment.onCreate runs this through the app component before calling setView.
 */
package edu.lorviza.travelregistry.views;

import dagger.MembersInjector;

import edu.lorviza.travelregistry.contracts.TripListContract;

import javax.inject.Provider;

public final class TripListFragment_MembersInjector implements MembersInjector<TripListFragment> {
  private final Provider<TripListContract.Presenter> mTripListPresenterProvider;

  public TripListFragment_MembersInjector(
      Provider<TripListContract.Presenter> mTripListPresenterProvider) {
    this.mTripListPresenterProvider = mTripListPresenterProvider;
  }

  public static MembersInjector<TripListFragment> create(
      Provider<TripListContract.Presenter> mTripListPresenterProvider) {
    return new TripListFragment_MembersInjector(mTripListPresenterProvider);
  }

  @Override
  public void injectMembers(TripListFragment instance) {
    // get() runs on every injection, so sharing one presenter between tabs depends on the
    // provider's scope.
    injectMTripListPresenter(instance, mTripListPresenterProvider.get());
  }

  public static void injectMTripListPresenter(
      TripListFragment instance, TripListContract.Presenter mTripListPresenter) {
    instance.mTripListPresenter = mTripListPresenter;
  }
}
