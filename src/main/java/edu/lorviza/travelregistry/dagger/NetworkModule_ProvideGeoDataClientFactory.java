/*
 * Returns a GeoDataClient per get() call. It fetches the Application from its provider and passes
 * it to NetworkModule.provideGeoDataClient, which asks Places for a new client each time.
 */
package edu.lorviza.travelregistry.dagger;

import android.app.Application;

import com.google.android.gms.location.places.GeoDataClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NetworkModule_ProvideGeoDataClientFactory implements Factory<GeoDataClient> {
  private final NetworkModule module;

  private final Provider<Application> applicationProvider;

  public NetworkModule_ProvideGeoDataClientFactory(NetworkModule module, Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public GeoDataClient get() {
    return provideInstance(module, applicationProvider);
  }

  /**
   * The Application is taken from the provider on each call.
   */
  public static GeoDataClient provideInstance(NetworkModule module, Provider<Application> applicationProvider) {
    return proxyProvideGeoDataClient(module, applicationProvider.get());
  }

  public static NetworkModule_ProvideGeoDataClientFactory create(NetworkModule module, Provider<Application> applicationProvider) {
    return new NetworkModule_ProvideGeoDataClientFactory(module, applicationProvider);
  }

  /**
   * Rejects a null client from the module with a NullPointerException and the message shown.
   */
  public static GeoDataClient proxyProvideGeoDataClient(NetworkModule instance,
      Application application) {
    return Preconditions.checkNotNull(instance.provideGeoDataClient(application), "Cannot return null from a non-@Nullable @Provides method");
  }
}
