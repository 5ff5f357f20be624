/*
 * Supplies a GuestLoginService by resolving a JwtStore and a GuestLoginApi from their providers
 * and passing them to ServiceModule.provideGuestLoginService. get() forwards to provideInstance,
 * which resolves the JwtStore first and then the Api. It then calls proxyProvideGuestLoginService
 * for the module call and the null check. The regular login service factory follows the same path
 * with the same JwtStore type.
 */
package edu.lorviza.travelregistry.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import edu.lorviza.travelregistry.api.GuestLoginService;
import edu.lorviza.travelregistry.utils.JwtStore;

import javax.inject.Provider;

public final class ServiceModule_ProvideGuestLoginServiceFactory implements Factory<GuestLoginService> {
  private final ServiceModule module;

  private final Provider<JwtStore> jwtStoreProvider;

  private final Provider<GuestLoginService.GuestLoginApi> guestLoginApiProvider;

  public ServiceModule_ProvideGuestLoginServiceFactory(
      ServiceModule module,
      Provider<JwtStore> jwtStoreProvider,
      Provider<GuestLoginService.GuestLoginApi> guestLoginApiProvider) {
    this.module = module;
    this.jwtStoreProvider = jwtStoreProvider;
    this.guestLoginApiProvider = guestLoginApiProvider;
  }

  @Override
  public GuestLoginService get() {
    return provideInstance(module, jwtStoreProvider, guestLoginApiProvider);
  }

  public static GuestLoginService provideInstance(
      ServiceModule module,
      Provider<JwtStore> jwtStoreProvider,
      Provider<GuestLoginService.GuestLoginApi> guestLoginApiProvider) {
    return proxyProvideGuestLoginService(module, jwtStoreProvider.get(), guestLoginApiProvider.get());
  }

  public static ServiceModule_ProvideGuestLoginServiceFactory create(
      ServiceModule module,
      Provider<JwtStore> jwtStoreProvider,
      Provider<GuestLoginService.GuestLoginApi> guestLoginApiProvider) {
    return new ServiceModule_ProvideGuestLoginServiceFactory(module,
        jwtStoreProvider,
        guestLoginApiProvider);
  }

  public static GuestLoginService proxyProvideGuestLoginService(
      ServiceModule instance,
      JwtStore jwtStore,
      GuestLoginService.GuestLoginApi guestLoginApi) {
    // Fails fast with a NullPointerException if the module returns null.
    return Preconditions.checkNotNull(
        instance.provideGuestLoginService(jwtStore, guestLoginApi),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
