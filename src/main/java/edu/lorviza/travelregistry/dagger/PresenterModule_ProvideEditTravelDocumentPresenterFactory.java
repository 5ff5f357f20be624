/*
 * Supplies an EditTravelDocumentContract.Presenter to Dagger. The factory keeps the
 * PresenterModule and providers for BootstrapService, TravelDocumentService and UserService. When
 * get() runs, it asks each provider for one value and passes the three, in that order, to
 * provideEditTravelDocumentPresenter. A null presenter from the module is rejected with an
 * exception. The static create and provideInstance allow construction and resolution without
 * holding the factory in a field.
 */
package edu.lorviza.travelregistry.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import edu.lorviza.travelregistry.api.BootstrapService;
import edu.lorviza.travelregistry.api.TravelDocumentService;
import edu.lorviza.travelregistry.api.UserService;
import edu.lorviza.travelregistry.contracts.EditTravelDocumentContract;

import javax.inject.Provider;

public final class PresenterModule_ProvideEditTravelDocumentPresenterFactory implements Factory<EditTravelDocumentContract.Presenter> {
  private final PresenterModule module;

  private final Provider<BootstrapService> bootstrapServiceProvider;

  /**
   * TravelDocumentService source, resolved only when a presenter is requested, not when the
   * factory is built.
   */
  private final Provider<TravelDocumentService> travelDocumentServiceProvider;

  private final Provider<UserService> userServiceProvider;

  public PresenterModule_ProvideEditTravelDocumentPresenterFactory(
      PresenterModule module,
      Provider<BootstrapService> bootstrapServiceProvider,
      Provider<TravelDocumentService> travelDocumentServiceProvider,
      Provider<UserService> userServiceProvider) {
    this.module = module;
    this.bootstrapServiceProvider = bootstrapServiceProvider;
    this.travelDocumentServiceProvider = travelDocumentServiceProvider;
    this.userServiceProvider = userServiceProvider;
  }

  @Override
  public EditTravelDocumentContract.Presenter get() {
    // Each call builds a fresh presenter through the module; this class keeps no instance between
    // calls.
    return provideInstance(module, bootstrapServiceProvider, travelDocumentServiceProvider, userServiceProvider);
  }

  public static EditTravelDocumentContract.Presenter provideInstance(
      PresenterModule module,
      Provider<BootstrapService> bootstrapServiceProvider,
      Provider<TravelDocumentService> travelDocumentServiceProvider,
      Provider<UserService> userServiceProvider) {
    // Providers are queried left to right: bootstrap, then travel document, then user. A failure
    // in an earlier provider stops the later ones from being called.
    return proxyProvideEditTravelDocumentPresenter(module, bootstrapServiceProvider.get(), travelDocumentServiceProvider.get(), userServiceProvider.get());
  }

  public static PresenterModule_ProvideEditTravelDocumentPresenterFactory create(
      PresenterModule module,
      Provider<BootstrapService> bootstrapServiceProvider,
      Provider<TravelDocumentService> travelDocumentServiceProvider,
      Provider<UserService> userServiceProvider) {
    // Same as calling the constructor; the argument order must match the module method's parameter
    // order used above.
    return new PresenterModule_ProvideEditTravelDocumentPresenterFactory(module, bootstrapServiceProvider, travelDocumentServiceProvider, userServiceProvider);
  }

  public static EditTravelDocumentContract.Presenter proxyProvideEditTravelDocumentPresenter(
      PresenterModule instance,
      BootstrapService bootstrapService,
      TravelDocumentService travelDocumentService,
      UserService userService) {
    // checkNotNull throws a NullPointerException with the given message when the module method
    // returns null; otherwise it returns the presenter unchanged.
    return Preconditions.checkNotNull(instance.provideEditTravelDocumentPresenter(bootstrapService, travelDocumentService, userService), "Cannot return null from a non-@Nullable @Provides method");
  }
}
