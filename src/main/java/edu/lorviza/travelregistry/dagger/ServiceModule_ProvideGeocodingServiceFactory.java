/*
 * Builds a GeocodingService from two inputs, a GeocodingApi and a GeoDataClient, each fetched from
 * its own provider when get() is called. provideInstance asks the Api provider first and the
 * GeoDataClient provider second, then hands both to proxyProvideGeocodingService. That method
 * calls ServiceModule.provideGeocodingService and refuses a null result.
 */
package edu.lorviza.travelregistry.dagger;

import com.google.android.gms.location.places.GeoDataClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import edu.lorviza.travelregistry.api.GeocodingService;

import javax.inject.Provider;

public final class ServiceModule_ProvideGeocodingServiceFactory implements Factory<GeocodingService> {
  private final ServiceModule module;

  private final Provider<GeocodingService.GeocodingApi> geocodingApiProvider;

  /**
   * The GeoDataClient is not built here; whichever binding backs this provider decides whether one
   * client is shared across services.
   */
  private final Provider<GeoDataClient> geoDataClientProvider;

  public ServiceModule_ProvideGeocodingServiceFactory(
      ServiceModule module,
      Provider<GeocodingService.GeocodingApi> geocodingApiProvider,
      Provider<GeoDataClient> geoDataClientProvider) {
    this.module = module;
    this.geocodingApiProvider = geocodingApiProvider;
    this.geoDataClientProvider = geoDataClientProvider;
  }

  @Override
  public GeocodingService get() {
    return provideInstance(module, geocodingApiProvider, geoDataClientProvider);
  }

  public static GeocodingService provideInstance(
      ServiceModule module,
      Provider<GeocodingService.GeocodingApi> geocodingApiProvider,
      Provider<GeoDataClient> geoDataClientProvider) {
    // Arguments evaluate left to right, so the Api provider is asked before the GeoDataClient
    // provider, and a failure in the first leaves the second unasked.
    return proxyProvideGeocodingService(module, geocodingApiProvider.get(), geoDataClientProvider.get());
  }

  public static ServiceModule_ProvideGeocodingServiceFactory create(
      ServiceModule module,
      Provider<GeocodingService.GeocodingApi> geocodingApiProvider,
      Provider<GeoDataClient> geoDataClientProvider) {
    return new ServiceModule_ProvideGeocodingServiceFactory(module,
        geocodingApiProvider,
        geoDataClientProvider);
  }

  public static GeocodingService proxyProvideGeocodingService(
      ServiceModule instance,
      GeocodingService.GeocodingApi geocodingApi,
      GeoDataClient geoDataClient) {
    return Preconditions.checkNotNull(
        instance.provideGeocodingService(geocodingApi, geoDataClient),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
