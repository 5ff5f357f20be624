/*
 * Dagger members injector that fills the presenter field of EditDestinationActivity from a
 * Provider. injectMembers asks the provider for a presenter on each call and assigns it through
 * the static helper. The helper can also be called alone with a presenter already in hand. Whether
 * the provider returns a shared or a fresh instance depends on its binding.
 */
package edu.lorviza.travelregistry.views;

import dagger.MembersInjector;

import edu.lorviza.travelregistry.contracts.EditDestinationContract;

import javax.inject.Provider;

public final class EditDestinationActivity_MembersInjector implements MembersInjector<EditDestinationActivity> {

    private final Provider<EditDestinationContract.Presenter> mEditDestinationPresenterProvider;

    public EditDestinationActivity_MembersInjector(Provider<EditDestinationContract.Presenter> mEditDestinationPresenterProvider) {
        this.mEditDestinationPresenterProvider = mEditDestinationPresenterProvider;
    }

    public static MembersInjector<EditDestinationActivity> create(Provider<EditDestinationContract.Presenter> mEditDestinationPresenterProvider) {
        return new EditDestinationActivity_MembersInjector(mEditDestinationPresenterProvider);
    }

    @Override
    public void injectMembers(EditDestinationActivity instance) {
        // The field is package-private in the activity, so a plain assignment in the same package
        // works without reflection.
        injectMEditDestinationPresenter(instance, mEditDestinationPresenterProvider.get());
    }

    public static void injectMEditDestinationPresenter(EditDestinationActivity instance, EditDestinationContract.Presenter mEditDestinationPresenter) {
        instance.mEditDestinationPresenter = mEditDestinationPresenter;
    }
}
