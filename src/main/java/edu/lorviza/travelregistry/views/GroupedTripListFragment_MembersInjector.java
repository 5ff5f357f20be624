/*
 * Fills the presenter field of a GroupedTripListFragment from a Provider. The constructor or
 * create keeps the provider, and each injectMembers call asks it for a presenter and hands that to
 * the static setter, which writes the field directly.
 */
package edu.lorviza.travelregistry.views;

import dagger.MembersInjector;

import edu.lorviza.travelregistry.contracts.GroupedTripListContract;

import javax.inject.Provider;

@SuppressWarnings("all")
public final class GroupedTripListFragment_MembersInjector implements MembersInjector<GroupedTripListFragment> {
  /**
   * Queried once per injectMembers call. Whether repeated calls give the same presenter depends on
   * the provider passed in.
   */
  private final Provider<GroupedTripListContract.Presenter> mGroupedTripListPresenterProvider;

  public GroupedTripListFragment_MembersInjector(
      Provider<GroupedTripListContract.Presenter> mGroupedTripListPresenterProvider) {
    this.mGroupedTripListPresenterProvider = mGroupedTripListPresenterProvider;
  }

  public static MembersInjector<GroupedTripListFragment> create(
      Provider<GroupedTripListContract.Presenter> mGroupedTripListPresenterProvider) {
    return new GroupedTripListFragment_MembersInjector(mGroupedTripListPresenterProvider);
  }

  @Override
  public void injectMembers(GroupedTripListFragment instance) {
    injectMGroupedTripListPresenter(instance, mGroupedTripListPresenterProvider.get());
  }

  /**
   * Static, so a caller that already holds a presenter can assign it without a provider. The field
   * is written directly, so it can't be private in the fragment.
   */
  public static void injectMGroupedTripListPresenter(GroupedTripListFragment instance,
      GroupedTripListContract.Presenter mGroupedTripListPresenter) {
    instance.mGroupedTripListPresenter = mGroupedTripListPresenter;
  }
}
