/*
 * Provides a TravelDocumentService.TravelDocumentApi by calling
 * NetworkModule.provideTravelDocumentApi with a Retrofit from the injected provider. get delegates
 * to the static provideInstance, which resolves the Retrofit and hands it to
 * proxyProvideTravelDocumentApi. The proxy raises a NullPointerException with the check message
 * when the module yields null.
 */
package edu.lorviza.travelregistry.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import edu.lorviza.travelregistry.api.TravelDocumentService;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class NetworkModule_ProvideTravelDocumentApiFactory
    implements Factory<TravelDocumentService.TravelDocumentApi> {
  private final NetworkModule module;

  private final Provider<Retrofit> retrofitProvider;

  public NetworkModule_ProvideTravelDocumentApiFactory(NetworkModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public TravelDocumentService.TravelDocumentApi get() {
    return provideInstance(module, retrofitProvider);
  }

  public static TravelDocumentService.TravelDocumentApi provideInstance(NetworkModule module,
      Provider<Retrofit> retrofitProvider) {
    // NetworkModule has several methods returning Retrofit, so the provider passed to create
    // decides which one backs this API.
    return proxyProvideTravelDocumentApi(module, retrofitProvider.get());
  }

  public static NetworkModule_ProvideTravelDocumentApiFactory create(NetworkModule module,
      Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ProvideTravelDocumentApiFactory(module, retrofitProvider);
  }

  public static TravelDocumentService.TravelDocumentApi proxyProvideTravelDocumentApi(NetworkModule instance,
      Retrofit retrofit) {
    return Preconditions.checkNotNull(
        instance.provideTravelDocumentApi(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
