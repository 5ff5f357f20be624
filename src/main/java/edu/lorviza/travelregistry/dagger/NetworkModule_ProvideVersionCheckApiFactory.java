/*
 * Supplies a VersionCheckService.VersionCheckApi through NetworkModule.provideVersionCheckApi,
 * passing it a Retrofit from the stored provider. get delegates to the static provideInstance,
 * which resolves the Retrofit and calls proxyProvideVersionCheckApi. That proxy throws a
 * NullPointerException carrying the check message if the module returns null.
 */
package edu.lorviza.travelregistry.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import edu.lorviza.travelregistry.api.VersionCheckService;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class NetworkModule_ProvideVersionCheckApiFactory
    implements Factory<VersionCheckService.VersionCheckApi> {
  private final NetworkModule module;

  private final Provider<Retrofit> retrofitProvider;

  public NetworkModule_ProvideVersionCheckApiFactory(NetworkModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public VersionCheckService.VersionCheckApi get() {
    return provideInstance(module, retrofitProvider);
  }

  public static VersionCheckService.VersionCheckApi provideInstance(NetworkModule module,
      Provider<Retrofit> retrofitProvider) {
    // Both the Retrofit lookup and the module call repeat on every get, because the factory keeps
    // no instance of its own.
    return proxyProvideVersionCheckApi(module, retrofitProvider.get());
  }

  public static NetworkModule_ProvideVersionCheckApiFactory create(NetworkModule module,
      Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ProvideVersionCheckApiFactory(module, retrofitProvider);
  }

  public static VersionCheckService.VersionCheckApi proxyProvideVersionCheckApi(NetworkModule instance,
      Retrofit retrofit) {
    return Preconditions.checkNotNull(
        instance.provideVersionCheckApi(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
