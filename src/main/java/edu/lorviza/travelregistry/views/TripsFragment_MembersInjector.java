/*
 * Fills TripsFragment's mUserService field from a Provider: create or the constructor keeps the
 * provider, and injectMembers asks it for a UserService and passes that to the static setter,
 * which assigns the field directly.
 */
package edu.lorviza.travelregistry.views;

import dagger.MembersInjector;

import edu.lorviza.travelregistry.api.UserService;

import javax.inject.Provider;

public final class TripsFragment_MembersInjector implements MembersInjector<TripsFragment> {
  private final Provider<UserService> mUserServiceProvider;

  public TripsFragment_MembersInjector(Provider<UserService> mUserServiceProvider) {
    this.mUserServiceProvider = mUserServiceProvider;
  }

  public static MembersInjector<TripsFragment> create(Provider<UserService> mUserServiceProvider) {
    return new TripsFragment_MembersInjector(mUserServiceProvider);
  }

  @Override
  public void injectMembers(TripsFragment instance) {
    // The provider is asked on every call rather than once when the injector is built.
    injectMUserService(instance, mUserServiceProvider.get());
  }

  public static void injectMUserService(TripsFragment instance, UserService mUserService) {
    instance.mUserService = mUserService;
  }
}
