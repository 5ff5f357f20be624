/*
 * Builds an EmergencyContactApi each time get() is called. It resolves a Retrofit from the held
 * provider and hands it to NetworkModule.provideEmergencyContactApi, so the factory itself keeps
 * no instance.
 */
package edu.lorviza.travelregistry.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import edu.lorviza.travelregistry.api.EmergencyContactService;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class NetworkModule_ProvideEmergencyContactApiFactory implements Factory<EmergencyContactService.EmergencyContactApi> {
  private final NetworkModule module;

  private final Provider<Retrofit> retrofitProvider;

  public NetworkModule_ProvideEmergencyContactApiFactory(NetworkModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public EmergencyContactService.EmergencyContactApi get() {
    return provideInstance(module, retrofitProvider);
  }

  /**
   * Provider lookup happens on every call, so any scoping belongs to the Retrofit provider, not to
   * this method.
   */
  public static EmergencyContactService.EmergencyContactApi provideInstance(NetworkModule module, Provider<Retrofit> retrofitProvider) {
    return proxyProvideEmergencyContactApi(module, retrofitProvider.get());
  }

  public static NetworkModule_ProvideEmergencyContactApiFactory create(NetworkModule module, Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ProvideEmergencyContactApiFactory(module, retrofitProvider);
  }

  /**
   * A null result from the module is rejected with a NullPointerException carrying the message
   * shown.
   */
  public static EmergencyContactService.EmergencyContactApi proxyProvideEmergencyContactApi(NetworkModule instance,
      Retrofit retrofit) {
    return Preconditions.checkNotNull(instance.provideEmergencyContactApi(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
