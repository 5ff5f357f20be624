/*
 * Hands out a LoginApi on each get() call. It passes the provider's current Retrofit to
 * NetworkModule.provideLoginApi, and it caches nothing.
 */
package edu.lorviza.travelregistry.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import edu.lorviza.travelregistry.api.LoginService;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class NetworkModule_ProvideLoginApiFactory implements Factory<LoginService.LoginApi> {
  private final NetworkModule module;

  private final Provider<Retrofit> retrofitProvider;

  public NetworkModule_ProvideLoginApiFactory(NetworkModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public LoginService.LoginApi get() {
    return provideInstance(module, retrofitProvider);
  }

  /**
   * The Retrofit is requested from the provider at each call.
   */
  public static LoginService.LoginApi provideInstance(NetworkModule module, Provider<Retrofit> retrofitProvider) {
    return proxyProvideLoginApi(module, retrofitProvider.get());
  }

  public static NetworkModule_ProvideLoginApiFactory create(NetworkModule module, Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ProvideLoginApiFactory(module, retrofitProvider);
  }

  /**
   * A null result from the module becomes a NullPointerException with the message shown.
   */
  public static LoginService.LoginApi proxyProvideLoginApi(NetworkModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNull(instance.provideLoginApi(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
