/*
 * Obtains a TripService.TripApi from NetworkModule.provideTripApi using a Retrofit drawn from the
 * stored provider. get calls the static provideInstance, which resolves the Retrofit and passes it
 * to proxyProvideTripApi, where a null from the module becomes a NullPointerException.
 */
package edu.lorviza.travelregistry.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import edu.lorviza.travelregistry.api.TripService;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class NetworkModule_ProvideTripApiFactory implements Factory<TripService.TripApi> {
  private final NetworkModule module;

  private final Provider<Retrofit> retrofitProvider;

  public NetworkModule_ProvideTripApiFactory(NetworkModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public TripService.TripApi get() {
    return provideInstance(module, retrofitProvider);
  }

  public static TripService.TripApi provideInstance(NetworkModule module, Provider<Retrofit> retrofitProvider) {
    // The provider is queried on each call and the result is not kept, so repeated get calls go
    // back to the module each time.
    return proxyProvideTripApi(module, retrofitProvider.get());
  }

  public static NetworkModule_ProvideTripApiFactory create(NetworkModule module,
      Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ProvideTripApiFactory(module, retrofitProvider);
  }

  public static TripService.TripApi proxyProvideTripApi(NetworkModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNull(
        instance.provideTripApi(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
