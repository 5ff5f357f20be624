/*
 * Fills the activity's presenter field from a Provider. create wraps the provider, and
 * injectMembers asks it for an instance and assigns it straight to mEditTravelDocumentPresenter.
 * That field has no access modifier, so this class in the same package can set it.
 */
package edu.lorviza.travelregistry.views;

import dagger.MembersInjector;

import edu.lorviza.travelregistry.contracts.EditTravelDocumentContract;

import javax.inject.Provider;

public final class EditTravelDocumentActivity_MembersInjector
    implements MembersInjector<EditTravelDocumentActivity> {
  private final Provider<EditTravelDocumentContract.Presenter> mEditTravelDocumentPresenterProvider;

  public EditTravelDocumentActivity_MembersInjector(
      Provider<EditTravelDocumentContract.Presenter> mEditTravelDocumentPresenterProvider) {
    this.mEditTravelDocumentPresenterProvider = mEditTravelDocumentPresenterProvider;
  }

  public static MembersInjector<EditTravelDocumentActivity> create(
      Provider<EditTravelDocumentContract.Presenter> mEditTravelDocumentPresenterProvider) {
    return new EditTravelDocumentActivity_MembersInjector(mEditTravelDocumentPresenterProvider);
  }

  @Override
  public void injectMembers(EditTravelDocumentActivity instance) {
    // get() is called on every injection, so whether activities share a presenter depends on how
    // the provider is scoped.
    injectMEditTravelDocumentPresenter(instance, mEditTravelDocumentPresenterProvider.get());
  }

  public static void injectMEditTravelDocumentPresenter(
      EditTravelDocumentActivity instance, EditTravelDocumentContract.Presenter mEditTravelDocumentPresenter) {
    instance.mEditTravelDocumentPresenter = mEditTravelDocumentPresenter;
  }
}
