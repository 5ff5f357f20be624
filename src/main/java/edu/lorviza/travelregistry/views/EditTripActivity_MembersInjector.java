/*
 * Sets the activity's presenter field from a provider. injectMembers asks the provider for a
 * presenter on each call and assigns it straight to the package-visible field, which is why that
 * field cannot be private. The static helper does the same assignment for a presenter the caller
 * already holds.
 */
package edu.lorviza.travelregistry.views;

import dagger.MembersInjector;

import edu.lorviza.travelregistry.contracts.EditTripContract;

import javax.inject.Provider;

@SuppressWarnings("WeakerAccess")
public final class EditTripActivity_MembersInjector implements MembersInjector<EditTripActivity> {
  private final Provider<EditTripContract.Presenter> mEditTripPresenterProvider;

  public EditTripActivity_MembersInjector(
      Provider<EditTripContract.Presenter> mEditTripPresenterProvider) {
    this.mEditTripPresenterProvider = mEditTripPresenterProvider;
  }

  public static MembersInjector<EditTripActivity> create(
      Provider<EditTripContract.Presenter> mEditTripPresenterProvider) {
    return new EditTripActivity_MembersInjector(mEditTripPresenterProvider);
  }

  @Override
  public void injectMembers(EditTripActivity instance) {
    // Calls the provider anew on every injection; whether that returns a shared or a fresh
    // presenter depends on the provider's binding.
    injectMEditTripPresenter(instance, mEditTripPresenterProvider.get());
  }

  public static void injectMEditTripPresenter(
      EditTripActivity instance, EditTripContract.Presenter mEditTripPresenter) {
    instance.mEditTripPresenter = mEditTripPresenter;
  }
}
