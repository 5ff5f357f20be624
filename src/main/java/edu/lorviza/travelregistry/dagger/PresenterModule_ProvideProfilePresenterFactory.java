/*
 * Supplies a ProfileContract.Presenter to Dagger. The factory keeps the PresenterModule and
 * providers for EmergencyContactService, UserService and TravelDocumentService. On every get(), it
 * asks each provider for one value in that order and hands them to provideProfilePresenter. The
 * module's result must not be null, or the call throws. The static create, provideInstance and
 * proxy methods split these steps so they can be used separately.
 */
package edu.lorviza.travelregistry.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import edu.lorviza.travelregistry.api.EmergencyContactService;
import edu.lorviza.travelregistry.api.TravelDocumentService;
import edu.lorviza.travelregistry.api.UserService;
import edu.lorviza.travelregistry.contracts.ProfileContract;

import javax.inject.Provider;

public final class PresenterModule_ProvideProfilePresenterFactory implements Factory<ProfileContract.Presenter> {
  private final PresenterModule module;

  /**
   * Provider for EmergencyContactService, which is the presenter's first argument.
   */
  private final Provider<EmergencyContactService> emerContactServiceProvider;

  private final Provider<UserService> userServiceProvider;

  /**
   * TravelDocumentService provider, resolved last on each request.
   */
  private final Provider<TravelDocumentService> travelDocumentServiceProvider;

  public PresenterModule_ProvideProfilePresenterFactory(
      PresenterModule module,
      Provider<EmergencyContactService> emerContactServiceProvider,
      Provider<UserService> userServiceProvider,
      Provider<TravelDocumentService> travelDocumentServiceProvider) {
    this.module = module;
    this.emerContactServiceProvider = emerContactServiceProvider;
    this.userServiceProvider = userServiceProvider;
    this.travelDocumentServiceProvider = travelDocumentServiceProvider;
  }

  @Override
  public ProfileContract.Presenter get() {
    // The module runs again on each call, so this factory never returns a stored presenter.
    return provideInstance(module, emerContactServiceProvider, userServiceProvider, travelDocumentServiceProvider);
  }

  public static ProfileContract.Presenter provideInstance(
      PresenterModule module,
      Provider<EmergencyContactService> emerContactServiceProvider,
      Provider<UserService> userServiceProvider,
      Provider<TravelDocumentService> travelDocumentServiceProvider) {
    // Providers are queried left to right; if one fails, the remaining ones are skipped and no
    // presenter is built.
    return proxyProvideProfilePresenter(module, emerContactServiceProvider.get(), userServiceProvider.get(), travelDocumentServiceProvider.get());
  }

  public static PresenterModule_ProvideProfilePresenterFactory create(
      PresenterModule module,
      Provider<EmergencyContactService> emerContactServiceProvider,
      Provider<UserService> userServiceProvider,
      Provider<TravelDocumentService> travelDocumentServiceProvider) {
    // Builds the factory without touching the providers; argument order matches the constructor.
    return new PresenterModule_ProvideProfilePresenterFactory(module, emerContactServiceProvider, userServiceProvider, travelDocumentServiceProvider);
  }

  public static ProfileContract.Presenter proxyProvideProfilePresenter(
      PresenterModule instance,
      EmergencyContactService emerContactService,
      UserService userService,
      TravelDocumentService travelDocumentService) {
    // checkNotNull passes a non-null presenter through and turns a null into a
    // NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideProfilePresenter(emerContactService, userService, travelDocumentService), "Cannot return null from a non-@Nullable @Provides method");
  }
}
