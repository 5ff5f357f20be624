/*
 * Sets the presenter field of an EditTravelersActivity from a Provider. The constructor or create
 * keeps the provider. Each injectMembers call asks it for a presenter and hands that to the static
 * injectMEditTravelersPresenter, which writes the field directly, so the activity must keep that
 * field visible to this package.
 */
package edu.lorviza.travelregistry.views;

import dagger.MembersInjector;

import edu.lorviza.travelregistry.contracts.EditTravelersContract;

import javax.inject.Provider;

public final class EditTravelersActivity_MembersInjector
    implements MembersInjector<EditTravelersActivity> {
  private final Provider<EditTravelersContract.Presenter> mEditTravelersPresenterProvider;

  public EditTravelersActivity_MembersInjector(
      Provider<EditTravelersContract.Presenter> mEditTravelersPresenterProvider) {
    this.mEditTravelersPresenterProvider = mEditTravelersPresenterProvider;
  }

  public static MembersInjector<EditTravelersActivity> create(
      Provider<EditTravelersContract.Presenter> mEditTravelersPresenterProvider) {
    return new EditTravelersActivity_MembersInjector(mEditTravelersPresenterProvider);
  }

  @Override
  public void injectMembers(EditTravelersActivity instance) {
    // Calls get on every injection; whether repeated injections share one presenter depends on the
    // binding behind the provider.
    injectMEditTravelersPresenter(instance, mEditTravelersPresenterProvider.get());
  }

  public static void injectMEditTravelersPresenter(
      EditTravelersActivity instance, EditTravelersContract.Presenter mEditTravelersPresenter) {
    instance.mEditTravelersPresenter = mEditTravelersPresenter;
  }
}
