/*
 * Creates a LoginService on each get() call from a JwtStore and a LoginApi, both taken from
 * providers at that moment and passed to ServiceModule.provideLoginService. The path runs from
 * get() to provideInstance, which resolves the providers, then to proxyProvideLoginService, where
 * a null from the module raises a NullPointerException.
 */
package edu.lorviza.travelregistry.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import edu.lorviza.travelregistry.api.LoginService;
import edu.lorviza.travelregistry.utils.JwtStore;

import javax.inject.Provider;

public final class ServiceModule_ProvideLoginServiceFactory implements Factory<LoginService> {
  private final ServiceModule module;

  private final Provider<JwtStore> jwtStoreProvider;

  /**
   * A separate type from the guest login Api, so the two login services can be backed by different
   * implementations while using the same store type.
   */
  private final Provider<LoginService.LoginApi> loginApiProvider;

  public ServiceModule_ProvideLoginServiceFactory(
      ServiceModule module,
      Provider<JwtStore> jwtStoreProvider,
      Provider<LoginService.LoginApi> loginApiProvider) {
    this.module = module;
    this.jwtStoreProvider = jwtStoreProvider;
    this.loginApiProvider = loginApiProvider;
  }

  @Override
  public LoginService get() {
    return provideInstance(module, jwtStoreProvider, loginApiProvider);
  }

  public static LoginService provideInstance(
      ServiceModule module,
      Provider<JwtStore> jwtStoreProvider,
      Provider<LoginService.LoginApi> loginApiProvider) {
    return proxyProvideLoginService(module, jwtStoreProvider.get(), loginApiProvider.get());
  }

  public static ServiceModule_ProvideLoginServiceFactory create(
      ServiceModule module,
      Provider<JwtStore> jwtStoreProvider,
      Provider<LoginService.LoginApi> loginApiProvider) {
    // create only wires the factory; no provider is called until get().
    return new ServiceModule_ProvideLoginServiceFactory(module, jwtStoreProvider, loginApiProvider);
  }

  public static LoginService proxyProvideLoginService(
      ServiceModule instance,
      JwtStore jwtStore,
      LoginService.LoginApi loginApi) {
    return Preconditions.checkNotNull(
        instance.provideLoginService(jwtStore, loginApi),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
