/*
 * Supplies an EditTravelersContract.Presenter to Dagger. The factory stores the PresenterModule
 * together with providers for PeopleService, UserService and TripStore. Every get() resolves one
 * value from each provider and calls the module's provideEditTravelersPresenter with them. The
 * result is checked for null before it is returned. The static methods repeat these steps for
 * callers that hold the module and providers but not a factory.
 */
package edu.lorviza.travelregistry.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import edu.lorviza.travelregistry.api.PeopleService;
import edu.lorviza.travelregistry.api.UserService;
import edu.lorviza.travelregistry.contracts.EditTravelersContract;
import edu.lorviza.travelregistry.utils.TripStore;

import javax.inject.Provider;

public final class PresenterModule_ProvideEditTravelersPresenterFactory implements Factory<EditTravelersContract.Presenter> {
  private final PresenterModule module;

  private final Provider<PeopleService> peopleServiceProvider;

  private final Provider<UserService> userServiceProvider;

  /**
   * TripStore source, given to the presenter as its third argument.
   */
  private final Provider<TripStore> tripStoreProvider;

  public PresenterModule_ProvideEditTravelersPresenterFactory(
      PresenterModule module,
      Provider<PeopleService> peopleServiceProvider,
      Provider<UserService> userServiceProvider,
      Provider<TripStore> tripStoreProvider) {
    this.module = module;
    this.peopleServiceProvider = peopleServiceProvider;
    this.userServiceProvider = userServiceProvider;
    this.tripStoreProvider = tripStoreProvider;
  }

  @Override
  public EditTravelersContract.Presenter get() {
    // The module is invoked again on every call, so any sharing of presenters depends on the
    // providers and the module, not on this factory.
    return provideInstance(module, peopleServiceProvider, userServiceProvider, tripStoreProvider);
  }

  public static EditTravelersContract.Presenter provideInstance(
      PresenterModule module,
      Provider<PeopleService> peopleServiceProvider,
      Provider<UserService> userServiceProvider,
      Provider<TripStore> tripStoreProvider) {
    // Arguments are evaluated left to right, so PeopleService is resolved first and TripStore
    // last.
    return proxyProvideEditTravelersPresenter(module, peopleServiceProvider.get(), userServiceProvider.get(), tripStoreProvider.get());
  }

  public static PresenterModule_ProvideEditTravelersPresenterFactory create(
      PresenterModule module,
      Provider<PeopleService> peopleServiceProvider,
      Provider<UserService> userServiceProvider,
      Provider<TripStore> tripStoreProvider) {
    return new PresenterModule_ProvideEditTravelersPresenterFactory(module, peopleServiceProvider, userServiceProvider, tripStoreProvider);
  }

  public static EditTravelersContract.Presenter proxyProvideEditTravelersPresenter(
      PresenterModule instance,
      PeopleService peopleService,
      UserService userService,
      TripStore tripStore) {
    // A null result triggers a NullPointerException carrying this message, so callers never
    // receive null.
    return Preconditions.checkNotNull(instance.provideEditTravelersPresenter(peopleService, userService, tripStore), "Cannot return null from a non-@Nullable @Provides method");
  }
}
