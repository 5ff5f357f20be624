/*
 * Supplies the Retrofit from NetworkModule.provideRetrofitLogin, which takes no injected
 * arguments, so the factory holds only the module. get passes through provideInstance to
 * proxyProvideRetrofitLogin, which calls the module and turns a null result into a
 * NullPointerException.
 */
package edu.lorviza.travelregistry.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import retrofit2.Retrofit;

public final class NetworkModule_ProvideRetrofitLoginFactory implements Factory<Retrofit> {
  private final NetworkModule module;

  public NetworkModule_ProvideRetrofitLoginFactory(NetworkModule module) {
    this.module = module;
  }

  @Override
  public Retrofit get() {
    return provideInstance(module);
  }

  public static Retrofit provideInstance(NetworkModule module) {
    return proxyProvideRetrofitLogin(module);
  }

  public static NetworkModule_ProvideRetrofitLoginFactory create(NetworkModule module) {
    return new NetworkModule_ProvideRetrofitLoginFactory(module);
  }

  public static Retrofit proxyProvideRetrofitLogin(NetworkModule instance) {
    return Preconditions.checkNotNull(
        instance.provideRetrofitLogin(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
