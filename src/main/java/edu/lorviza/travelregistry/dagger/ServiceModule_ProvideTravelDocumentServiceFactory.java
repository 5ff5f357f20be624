/*
 * Provides a TravelDocumentService by fetching a TravelDocumentApi and passing it to
 * ServiceModule.provideTravelDocumentService. Calls flow from get() through the static
 * provideInstance, which resolves the provider, to proxyProvideTravelDocumentService, which makes
 * the module call and rejects null. The factory keeps no result, so each get() yields a new
 * service.
 */
package edu.lorviza.travelregistry.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import edu.lorviza.travelregistry.api.TravelDocumentService;

import javax.inject.Provider;

public final class ServiceModule_ProvideTravelDocumentServiceFactory implements Factory<TravelDocumentService> {
  private final ServiceModule module;

  private final Provider<TravelDocumentService.TravelDocumentApi> travelDocumentApiProvider;

  public ServiceModule_ProvideTravelDocumentServiceFactory(
      ServiceModule module,
      Provider<TravelDocumentService.TravelDocumentApi> travelDocumentApiProvider) {
    this.module = module;
    this.travelDocumentApiProvider = travelDocumentApiProvider;
  }

  @Override
  public TravelDocumentService get() {
    return provideInstance(module, travelDocumentApiProvider);
  }

  public static TravelDocumentService provideInstance(
      ServiceModule module,
      Provider<TravelDocumentService.TravelDocumentApi> travelDocumentApiProvider) {
    return proxyProvideTravelDocumentService(module, travelDocumentApiProvider.get());
  }

  /**
   * Only stores what it is given; a null module or provider passed here shows up later as a
   * NullPointerException inside get(), not at creation.
   */
  public static ServiceModule_ProvideTravelDocumentServiceFactory create(
      ServiceModule module,
      Provider<TravelDocumentService.TravelDocumentApi> travelDocumentApiProvider) {
    return new ServiceModule_ProvideTravelDocumentServiceFactory(module, travelDocumentApiProvider);
  }

  public static TravelDocumentService proxyProvideTravelDocumentService(
      ServiceModule instance,
      TravelDocumentService.TravelDocumentApi travelDocumentApi) {
    return Preconditions.checkNotNull(
        instance.provideTravelDocumentService(travelDocumentApi),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
