/*
 * Supplies a BootstrapApi on demand. Each get() takes the current Retrofit from its provider and
 * passes it to NetworkModule.provideBootstrapApi, and nothing is cached between calls.
 */
package edu.lorviza.travelregistry.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import edu.lorviza.travelregistry.api.BootstrapService;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class NetworkModule_ProvideBootstrapApiFactory implements Factory<BootstrapService.BootstrapApi> {
  private final NetworkModule module;

  private final Provider<Retrofit> retrofitProvider;

  public NetworkModule_ProvideBootstrapApiFactory(NetworkModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public BootstrapService.BootstrapApi get() {
    return provideInstance(module, retrofitProvider);
  }

  /**
   * The Retrofit is resolved from the provider at call time, not when the factory is built.
   */
  public static BootstrapService.BootstrapApi provideInstance(NetworkModule module, Provider<Retrofit> retrofitProvider) {
    return proxyProvideBootstrapApi(module, retrofitProvider.get());
  }

  public static NetworkModule_ProvideBootstrapApiFactory create(NetworkModule module, Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ProvideBootstrapApiFactory(module, retrofitProvider);
  }

  /**
   * Calls the module method directly and throws a NullPointerException with the given message if
   * it returns null.
   */
  public static BootstrapService.BootstrapApi proxyProvideBootstrapApi(NetworkModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNull(instance.provideBootstrapApi(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
