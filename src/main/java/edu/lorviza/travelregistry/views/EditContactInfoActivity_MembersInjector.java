/*
 * Dagger members injector that fills the presenter field of EditContactInfoActivity from a
 * Provider. injectMembers asks the provider for a presenter on each call and assigns it through
 * the static helper. The helper can also be called alone with a presenter already in hand. Whether
 * the provider returns a shared or a fresh instance depends on its binding.
 */
package edu.lorviza.travelregistry.views;

import dagger.MembersInjector;

import edu.lorviza.travelregistry.contracts.EditContactInfoContract;

import javax.inject.Provider;

public final class EditContactInfoActivity_MembersInjector implements MembersInjector<EditContactInfoActivity> {

    private final Provider<EditContactInfoContract.Presenter> mEditContactInfoPresenterProvider;

    public EditContactInfoActivity_MembersInjector(Provider<EditContactInfoContract.Presenter> mEditContactInfoPresenterProvider) {
        this.mEditContactInfoPresenterProvider = mEditContactInfoPresenterProvider;
    }

    public static MembersInjector<EditContactInfoActivity> create(Provider<EditContactInfoContract.Presenter> mEditContactInfoPresenterProvider) {
        return new EditContactInfoActivity_MembersInjector(mEditContactInfoPresenterProvider);
    }

    @Override
    public void injectMembers(EditContactInfoActivity instance) {
        // The field is package-private in the activity, so a plain assignment in the same package
        // works without reflection.
        injectMEditContactInfoPresenter(instance, mEditContactInfoPresenterProvider.get());
    }

    public static void injectMEditContactInfoPresenter(EditContactInfoActivity instance, EditContactInfoContract.Presenter mEditContactInfoPresenter) {
        instance.mEditContactInfoPresenter = mEditContactInfoPresenter;
    }
}
