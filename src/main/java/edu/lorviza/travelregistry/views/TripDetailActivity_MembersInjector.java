/*
 * Sets the presenter field of a TripDetailActivity from a Provider, so one injector can fill any
 * number of activities. Each activity gets whatever the provider returns when it is injected.
 */
package edu.lorviza.travelregistry.views;

import dagger.MembersInjector;

import edu.lorviza.travelregistry.contracts.TripDetailContract;

import javax.inject.Provider;

public final class TripDetailActivity_MembersInjector implements MembersInjector<TripDetailActivity> {
  private final Provider<TripDetailContract.Presenter> mViewTripPresenterProvider;

  public TripDetailActivity_MembersInjector(
      Provider<TripDetailContract.Presenter> mViewTripPresenterProvider) {
    this.mViewTripPresenterProvider = mViewTripPresenterProvider;
  }

  public static MembersInjector<TripDetailActivity> create(
      Provider<TripDetailContract.Presenter> mViewTripPresenterProvider) {
    return new TripDetailActivity_MembersInjector(mViewTripPresenterProvider);
  }

  @Override
  public void injectMembers(TripDetailActivity instance) {
    // get() is called once per injection, so whether activities share a presenter depends on how
    // the provider is scoped.
    injectMViewTripPresenter(instance, mViewTripPresenterProvider.get());
  }

  public static void injectMViewTripPresenter(
      TripDetailActivity instance, TripDetailContract.Presenter mViewTripPresenter) {
    instance.mViewTripPresenter = mViewTripPresenter;
  }
}
