/*
 * Produces a GeocodingApi for each get() call. It hands the Retrofit from its provider to
 * NetworkModule.provideGeocodingApi; which Retrofit that is depends on the provider passed to
 * create.
 */
package edu.lorviza.travelregistry.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import edu.lorviza.travelregistry.api.GeocodingService;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class NetworkModule_ProvideGeocodingApiFactory implements Factory<GeocodingService.GeocodingApi> {
  private final NetworkModule module;

  private final Provider<Retrofit> retrofitProvider;

  public NetworkModule_ProvideGeocodingApiFactory(NetworkModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public GeocodingService.GeocodingApi get() {
    return provideInstance(module, retrofitProvider);
  }

  /**
   * The Retrofit is fetched fresh from the provider on every call.
   */
  public static GeocodingService.GeocodingApi provideInstance(NetworkModule module, Provider<Retrofit> retrofitProvider) {
    return proxyProvideGeocodingApi(module, retrofitProvider.get());
  }

  public static NetworkModule_ProvideGeocodingApiFactory create(NetworkModule module, Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ProvideGeocodingApiFactory(module, retrofitProvider);
  }

  /**
   * Calls the module directly and turns a null result into a NullPointerException with the message
   * shown.
   */
  public static GeocodingService.GeocodingApi proxyProvideGeocodingApi(NetworkModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNull(instance.provideGeocodingApi(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
