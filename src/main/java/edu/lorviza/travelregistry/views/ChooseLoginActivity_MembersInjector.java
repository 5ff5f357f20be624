/*
 * Dagger members injector that fills the login choice screen's presenter field from a provider.
 * injectMembers asks the provider for a presenter on each call and passes it to the static setter,
 * which writes the field directly. This is why the field is not private and why this class shares
 * the activity's package.
 */
package edu.lorviza.travelregistry.views;

import dagger.MembersInjector;

import edu.lorviza.travelregistry.contracts.ChooseLoginContract;

import javax.inject.Provider;

public final class ChooseLoginActivity_MembersInjector implements MembersInjector<ChooseLoginActivity> {
  private final Provider<ChooseLoginContract.Presenter> mChooseLoginPresenterProvider;

  public ChooseLoginActivity_MembersInjector(
      Provider<ChooseLoginContract.Presenter> mChooseLoginPresenterProvider) {
    this.mChooseLoginPresenterProvider = mChooseLoginPresenterProvider;
  }

  public static MembersInjector<ChooseLoginActivity> create(
      Provider<ChooseLoginContract.Presenter> mChooseLoginPresenterProvider) {
    return new ChooseLoginActivity_MembersInjector(mChooseLoginPresenterProvider);
  }

  @Override
  public void injectMembers(ChooseLoginActivity instance) {
    injectMChooseLoginPresenter(instance, mChooseLoginPresenterProvider.get());
  }

  public static void injectMChooseLoginPresenter(ChooseLoginActivity instance,
      ChooseLoginContract.Presenter mChooseLoginPresenter) {
    instance.mChooseLoginPresenter = mChooseLoginPresenter;
  }
}
