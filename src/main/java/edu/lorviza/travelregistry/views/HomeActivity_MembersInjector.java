/*
 * Sets HomeActivity's JwtStore field from a Provider. injectMembers fetches one value per call and
 * writes it through the static setter, which callers holding a store can also use directly.
 */
package edu.lorviza.travelregistry.views;

import dagger.MembersInjector;

import edu.lorviza.travelregistry.utils.JwtStore;

import javax.inject.Provider;

@SuppressWarnings("all")
public final class HomeActivity_MembersInjector implements MembersInjector<HomeActivity> {
  private final Provider<JwtStore> mJwtStoreProvider;

  public HomeActivity_MembersInjector(Provider<JwtStore> mJwtStoreProvider) {
    this.mJwtStoreProvider = mJwtStoreProvider;
  }

  public static MembersInjector<HomeActivity> create(Provider<JwtStore> mJwtStoreProvider) {
    return new HomeActivity_MembersInjector(mJwtStoreProvider);
  }

  @Override
  public void injectMembers(HomeActivity instance) {
    injectMJwtStore(instance, mJwtStoreProvider.get());
  }

  public static void injectMJwtStore(HomeActivity instance, JwtStore mJwtStore) {
    instance.mJwtStore = mJwtStore;
  }
}
