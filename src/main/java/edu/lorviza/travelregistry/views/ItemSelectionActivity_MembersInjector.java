/*
 * Sets ItemSelectionActivity's presenter field from a Provider. The injector keeps the provider,
 * and injectMembers takes one presenter per call and assigns it through the static setter. The
 * activity calls setView and load on that field in onCreate, so injection must finish before those
 * calls.
 */
package edu.lorviza.travelregistry.views;

import dagger.MembersInjector;

import edu.lorviza.travelregistry.contracts.ItemSelectionContract;

import javax.inject.Provider;

@SuppressWarnings("all")
public final class ItemSelectionActivity_MembersInjector implements MembersInjector<ItemSelectionActivity> {
  private final Provider<ItemSelectionContract.Presenter> mItemSelectionPresenterProvider;

  public ItemSelectionActivity_MembersInjector(
      Provider<ItemSelectionContract.Presenter> mItemSelectionPresenterProvider) {
    this.mItemSelectionPresenterProvider = mItemSelectionPresenterProvider;
  }

  public static MembersInjector<ItemSelectionActivity> create(
      Provider<ItemSelectionContract.Presenter> mItemSelectionPresenterProvider) {
    return new ItemSelectionActivity_MembersInjector(mItemSelectionPresenterProvider);
  }

  @Override
  public void injectMembers(ItemSelectionActivity instance) {
    // One provider lookup per call, so the field holds whatever presenter the provider returns at
    // injection time.
    injectMItemSelectionPresenter(instance, mItemSelectionPresenterProvider.get());
  }

  public static void injectMItemSelectionPresenter(ItemSelectionActivity instance,
      ItemSelectionContract.Presenter mItemSelectionPresenter) {
    instance.mItemSelectionPresenter = mItemSelectionPresenter;
  }
}
