/*
 * Yields an OkHttpClient that adds the Google key. Each get() fetches the Application and calls
 * NetworkModule.provideGoogleOkHttpClient, so a new client with its own interceptor is built on
 * every call.
 */
package edu.lorviza.travelregistry.dagger;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class NetworkModule_ProvideGoogleOkHttpClientFactory implements Factory<OkHttpClient> {
  private final NetworkModule module;

  private final Provider<Application> applicationProvider;

  public NetworkModule_ProvideGoogleOkHttpClientFactory(NetworkModule module,
      Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public OkHttpClient get() {
    return provideInstance(module, applicationProvider);
  }

  /**
   * The Application is resolved at call time, then passed straight to the module method.
   */
  public static OkHttpClient provideInstance(NetworkModule module,
      Provider<Application> applicationProvider) {
    return proxyProvideGoogleOkHttpClient(module, applicationProvider.get());
  }

  public static NetworkModule_ProvideGoogleOkHttpClientFactory create(NetworkModule module,
      Provider<Application> applicationProvider) {
    return new NetworkModule_ProvideGoogleOkHttpClientFactory(module, applicationProvider);
  }

  /**
   * A null client from the module causes a NullPointerException with the message shown.
   */
  public static OkHttpClient proxyProvideGoogleOkHttpClient(NetworkModule instance,
      Application application) {
    return Preconditions.checkNotNull(instance.provideGoogleOkHttpClient(application), "Cannot return null from a non-@Nullable @Provides method");
  }
}
