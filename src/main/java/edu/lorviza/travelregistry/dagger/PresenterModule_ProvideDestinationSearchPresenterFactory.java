/*
 * Produces a DestinationSearchContract.Presenter through
 * PresenterModule.provideDestinationSearchPresenter, supplying a GeocodingService drawn from the
 * stored provider. The path is get, then the static provideInstance to resolve the service, then
 * proxyProvideDestinationSearchPresenter. That proxy calls the module and rejects a null result
 * with a NullPointerException.
 */
package edu.lorviza.travelregistry.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import edu.lorviza.travelregistry.api.GeocodingService;
import edu.lorviza.travelregistry.contracts.DestinationSearchContract;

import javax.inject.Provider;

public final class PresenterModule_ProvideDestinationSearchPresenterFactory implements Factory<DestinationSearchContract.Presenter> {
  private final PresenterModule module;

  private final Provider<GeocodingService> geocodingServiceProvider;

  public PresenterModule_ProvideDestinationSearchPresenterFactory(PresenterModule module,
      Provider<GeocodingService> geocodingServiceProvider) {
    this.module = module;
    this.geocodingServiceProvider = geocodingServiceProvider;
  }

  @Override
  public DestinationSearchContract.Presenter get() {
    return provideInstance(module, geocodingServiceProvider);
  }

  public static DestinationSearchContract.Presenter provideInstance(PresenterModule module,
      Provider<GeocodingService> geocodingServiceProvider) {
    // The geocoding service is fetched on every call, so whether presenters share one service
    // depends on that provider's scope, not on this factory.
    return proxyProvideDestinationSearchPresenter(module, geocodingServiceProvider.get());
  }

  public static PresenterModule_ProvideDestinationSearchPresenterFactory create(
      PresenterModule module, Provider<GeocodingService> geocodingServiceProvider) {
    // create only stores its arguments; no dependency is resolved until get runs.
    return new PresenterModule_ProvideDestinationSearchPresenterFactory(module, geocodingServiceProvider);
  }

  public static DestinationSearchContract.Presenter proxyProvideDestinationSearchPresenter(
      PresenterModule instance, GeocodingService geocodingService) {
    return Preconditions.checkNotNull(
        instance.provideDestinationSearchPresenter(geocodingService), "Cannot return null from a non-@Nullable @Provides method");
  }
}
