/*
 * Returns a UserService.UserApi made by NetworkModule.provideUserApi from a Retrofit fetched
 * through the injected provider. The chain runs get, then the static provideInstance to resolve
 * the Retrofit, then proxyProvideUserApi, which rejects a null module result with a
 * NullPointerException.
 */
package edu.lorviza.travelregistry.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import edu.lorviza.travelregistry.api.UserService;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class NetworkModule_ProvideUserApiFactory implements Factory<UserService.UserApi> {
  private final NetworkModule module;

  private final Provider<Retrofit> retrofitProvider;

  public NetworkModule_ProvideUserApiFactory(NetworkModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public UserService.UserApi get() {
    return provideInstance(module, retrofitProvider);
  }

  public static UserService.UserApi provideInstance(NetworkModule module, Provider<Retrofit> retrofitProvider) {
    return proxyProvideUserApi(module, retrofitProvider.get());
  }

  public static NetworkModule_ProvideUserApiFactory create(NetworkModule module,
      Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ProvideUserApiFactory(module, retrofitProvider);
  }

  public static UserService.UserApi proxyProvideUserApi(NetworkModule instance, Retrofit retrofit) {
    // Code that already holds a Retrofit can call this proxy directly and still get the null check
    // without going through a provider.
    return Preconditions.checkNotNull(
        instance.provideUserApi(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
