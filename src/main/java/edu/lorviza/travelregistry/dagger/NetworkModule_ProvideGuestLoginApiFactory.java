/*
 * Creates a GuestLoginApi per get() call. It resolves a Retrofit from its provider and delegates
 * to NetworkModule.provideGuestLoginApi, keeping no instance of its own between calls.
 */
package edu.lorviza.travelregistry.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import edu.lorviza.travelregistry.api.GuestLoginService;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class NetworkModule_ProvideGuestLoginApiFactory implements Factory<GuestLoginService.GuestLoginApi> {
  private final NetworkModule module;

  private final Provider<Retrofit> retrofitProvider;

  public NetworkModule_ProvideGuestLoginApiFactory(NetworkModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public GuestLoginService.GuestLoginApi get() {
    return provideInstance(module, retrofitProvider);
  }

  /**
   * Looks up the Retrofit on every call, so the factory reflects whatever the provider returns at
   * that moment.
   */
  public static GuestLoginService.GuestLoginApi provideInstance(NetworkModule module, Provider<Retrofit> retrofitProvider) {
    return proxyProvideGuestLoginApi(module, retrofitProvider.get());
  }

  public static NetworkModule_ProvideGuestLoginApiFactory create(NetworkModule module, Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ProvideGuestLoginApiFactory(module, retrofitProvider);
  }

  /**
   * Delegates to the module and throws a NullPointerException with the message shown if it returns
   * null.
   */
  public static GuestLoginService.GuestLoginApi proxyProvideGuestLoginApi(NetworkModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNull(instance.provideGuestLoginApi(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
