/*
 * Produces the Retrofit that NetworkModule.provideRetrofitGoogle builds from a Gson and an
 * OkHttpClient, each drawn from its own provider. get forwards to the static provideInstance,
 * which resolves both dependencies and passes them to proxyProvideRetrofitGoogle. There a null
 * from the module raises a NullPointerException.
 */
package edu.lorviza.travelregistry.dagger;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class NetworkModule_ProvideRetrofitGoogleFactory implements Factory<Retrofit> {
  private final NetworkModule module;

  private final Provider<Gson> gsonProvider;

  private final Provider<OkHttpClient> okHttpClientProvider;

  public NetworkModule_ProvideRetrofitGoogleFactory(NetworkModule module,
      Provider<Gson> gsonProvider, Provider<OkHttpClient> okHttpClientProvider) {
    this.module = module;
    this.gsonProvider = gsonProvider;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public Retrofit get() {
    return provideInstance(module, gsonProvider, okHttpClientProvider);
  }

  public static Retrofit provideInstance(NetworkModule module, Provider<Gson> gsonProvider,
      Provider<OkHttpClient> okHttpClientProvider) {
    // Gson is resolved before OkHttpClient because Java evaluates arguments left to right. Both
    // providers are queried on every call, so any sharing of instances depends on how those
    // providers are scoped.
    return proxyProvideRetrofitGoogle(module, gsonProvider.get(), okHttpClientProvider.get());
  }

  public static NetworkModule_ProvideRetrofitGoogleFactory create(NetworkModule module,
      Provider<Gson> gsonProvider, Provider<OkHttpClient> okHttpClientProvider) {
    return new NetworkModule_ProvideRetrofitGoogleFactory(module, gsonProvider, okHttpClientProvider);
  }

  public static Retrofit proxyProvideRetrofitGoogle(NetworkModule instance, Gson gson,
      OkHttpClient okHttpClient) {
    return Preconditions.checkNotNull(
        instance.provideRetrofitGoogle(gson, okHttpClient), "Cannot return null from a non-@Nullable @Provides method");
  }
}
