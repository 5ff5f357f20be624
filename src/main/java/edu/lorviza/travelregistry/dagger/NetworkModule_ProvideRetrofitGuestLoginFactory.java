/*
 * Yields the Retrofit from NetworkModule.provideRetrofitGuestLogin, which needs only a Gson;
 * unlike the Google variant, no OkHttpClient is injected here. get, provideInstance and
 * proxyProvideRetrofitGuestLogin form one chain: resolve the Gson, call the module, then reject a
 * null result with a NullPointerException.
 */
package edu.lorviza.travelregistry.dagger;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class NetworkModule_ProvideRetrofitGuestLoginFactory implements Factory<Retrofit> {
  private final NetworkModule module;

  private final Provider<Gson> gsonProvider;

  public NetworkModule_ProvideRetrofitGuestLoginFactory(NetworkModule module,
      Provider<Gson> gsonProvider) {
    this.module = module;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public Retrofit get() {
    return provideInstance(module, gsonProvider);
  }

  public static Retrofit provideInstance(NetworkModule module, Provider<Gson> gsonProvider) {
    // The Gson provider and the module are consulted again on every get; nothing is stored between
    // calls.
    return proxyProvideRetrofitGuestLogin(module, gsonProvider.get());
  }

  public static NetworkModule_ProvideRetrofitGuestLoginFactory create(NetworkModule module,
      Provider<Gson> gsonProvider) {
    return new NetworkModule_ProvideRetrofitGuestLoginFactory(module, gsonProvider);
  }

  public static Retrofit proxyProvideRetrofitGuestLogin(NetworkModule instance, Gson gson) {
    return Preconditions.checkNotNull(
        instance.provideRetrofitGuestLogin(gson), "Cannot return null from a non-@Nullable @Provides method");
  }
}
