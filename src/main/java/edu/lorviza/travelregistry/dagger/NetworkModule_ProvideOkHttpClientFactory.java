/*
 * Builds the authenticated OkHttpClient on demand. Each get() resolves the Application, the
 * JwtStore and the Cache from three providers and passes all three to
 * NetworkModule.provideOkHttpClient. There the JwtStore is captured by the interceptor and the
 * Cache is attached to the client. The factory holds only providers, so any sharing of these
 * objects comes from how the providers were built.
 */
package edu.lorviza.travelregistry.dagger;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import edu.lorviza.travelregistry.utils.JwtStore;

import javax.inject.Provider;

import okhttp3.Cache;
import okhttp3.OkHttpClient;

public final class NetworkModule_ProvideOkHttpClientFactory implements Factory<OkHttpClient> {
  private final NetworkModule module;

  private final Provider<Application> applicationProvider;

  private final Provider<JwtStore> jwtStoreProvider;

  private final Provider<Cache> cacheProvider;

  public NetworkModule_ProvideOkHttpClientFactory(NetworkModule module,
      Provider<Application> applicationProvider, Provider<JwtStore> jwtStoreProvider,
      Provider<Cache> cacheProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.jwtStoreProvider = jwtStoreProvider;
    this.cacheProvider = cacheProvider;
  }

  @Override
  public OkHttpClient get() {
    return provideInstance(module, applicationProvider, jwtStoreProvider, cacheProvider);
  }

  /**
   * The providers are resolved in the order application, JwtStore, cache, all on every call.
   * Getting the cache also resolves its Application provider again.
   */
  public static OkHttpClient provideInstance(NetworkModule module,
      Provider<Application> applicationProvider, Provider<JwtStore> jwtStoreProvider,
      Provider<Cache> cacheProvider) {
    return proxyProvideOkHttpClient(module, applicationProvider.get(), jwtStoreProvider.get(), cacheProvider.get());
  }

  public static NetworkModule_ProvideOkHttpClientFactory create(NetworkModule module,
      Provider<Application> applicationProvider, Provider<JwtStore> jwtStoreProvider,
      Provider<Cache> cacheProvider) {
    return new NetworkModule_ProvideOkHttpClientFactory(module, applicationProvider, jwtStoreProvider, cacheProvider);
  }

  /**
   * Calls the module with the resolved values. A null client is rejected with a
   * NullPointerException and the message shown.
   */
  public static OkHttpClient proxyProvideOkHttpClient(NetworkModule instance,
      Application application, JwtStore jwtStore, Cache cache) {
    return Preconditions.checkNotNull(instance.provideOkHttpClient(application, jwtStore, cache), "Cannot return null from a non-@Nullable @Provides method");
  }
}
