/*
 * Supplies an EditTripContract.Presenter to Dagger. This factory takes the most dependencies in
 * this set: the PresenterModule plus providers for BootstrapService, UserService, TripService and
 * TripStore. On get(), it resolves one value from each of the four providers in declaration order
 * and passes them to provideEditTripPresenter. A null presenter is rejected. The static create,
 * provideInstance and proxy methods divide these steps so each can be called on its own.
 */
package edu.lorviza.travelregistry.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import edu.lorviza.travelregistry.api.BootstrapService;
import edu.lorviza.travelregistry.api.TripService;
import edu.lorviza.travelregistry.api.UserService;
import edu.lorviza.travelregistry.contracts.EditTripContract;
import edu.lorviza.travelregistry.utils.TripStore;

import javax.inject.Provider;

public final class PresenterModule_ProvideEditTripPresenterFactory implements Factory<EditTripContract.Presenter> {
  private final PresenterModule module;

  private final Provider<BootstrapService> bootstrapServiceProvider;

  private final Provider<UserService> userServiceProvider;

  private final Provider<TripService> tripServiceProvider;

  /**
   * TripStore provider, the last dependency resolved and the last argument passed to the module.
   */
  private final Provider<TripStore> tripStoreProvider;

  /**
   * Only stores references; no provider is queried until get() is called.
   */
  public PresenterModule_ProvideEditTripPresenterFactory(
      PresenterModule module,
      Provider<BootstrapService> bootstrapServiceProvider,
      Provider<UserService> userServiceProvider,
      Provider<TripService> tripServiceProvider,
      Provider<TripStore> tripStoreProvider) {
    this.module = module;
    this.bootstrapServiceProvider = bootstrapServiceProvider;
    this.userServiceProvider = userServiceProvider;
    this.tripServiceProvider = tripServiceProvider;
    this.tripStoreProvider = tripStoreProvider;
  }

  @Override
  public EditTripContract.Presenter get() {
    // Delegates to the static path, so instance and static construction cannot drift apart.
    return provideInstance(module, bootstrapServiceProvider, userServiceProvider, tripServiceProvider, tripStoreProvider);
  }

  public static EditTripContract.Presenter provideInstance(
      PresenterModule module,
      Provider<BootstrapService> bootstrapServiceProvider,
      Provider<UserService> userServiceProvider,
      Provider<TripService> tripServiceProvider,
      Provider<TripStore> tripStoreProvider) {
    // Four provider calls run left to right; if one throws, the later providers are not called and
    // no presenter is built.
    return proxyProvideEditTripPresenter(module, bootstrapServiceProvider.get(), userServiceProvider.get(), tripServiceProvider.get(), tripStoreProvider.get());
  }

  public static PresenterModule_ProvideEditTripPresenterFactory create(
      PresenterModule module,
      Provider<BootstrapService> bootstrapServiceProvider,
      Provider<UserService> userServiceProvider,
      Provider<TripService> tripServiceProvider,
      Provider<TripStore> tripStoreProvider) {
    // Wraps the constructor so callers can build the factory from a module and four providers in
    // one call.
    return new PresenterModule_ProvideEditTripPresenterFactory(module, bootstrapServiceProvider, userServiceProvider, tripServiceProvider, tripStoreProvider);
  }

  public static EditTripContract.Presenter proxyProvideEditTripPresenter(
      PresenterModule instance,
      BootstrapService bootstrapService,
      UserService userService,
      TripService tripService,
      TripStore tripStore) {
    // Maps a null from provideEditTripPresenter to a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideEditTripPresenter(bootstrapService, userService, tripService, tripStore), "Cannot return null from a non-@Nullable @Provides method");
  }
}
