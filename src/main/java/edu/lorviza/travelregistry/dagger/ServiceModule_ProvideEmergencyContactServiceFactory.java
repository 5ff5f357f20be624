/*
 * Produces an EmergencyContactService from an EmergencyContactApi supplied by a provider, routing
 * through ServiceModule.provideEmergencyContactService. Control runs from get() to provideInstance
 * to proxyProvideEmergencyContactService, and only that last step checks for null, so calling the
 * module method directly bypasses the guard.
 */
package edu.lorviza.travelregistry.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import edu.lorviza.travelregistry.api.EmergencyContactService;

import javax.inject.Provider;

public final class ServiceModule_ProvideEmergencyContactServiceFactory implements Factory<EmergencyContactService> {
  private final ServiceModule module;

  /**
   * Its get() is called again for each service built, so every EmergencyContactService receives
   * whatever Api instance the provider returns at that moment.
   */
  private final Provider<EmergencyContactService.EmergencyContactApi> emergencyContactApiProvider;

  public ServiceModule_ProvideEmergencyContactServiceFactory(
      ServiceModule module,
      Provider<EmergencyContactService.EmergencyContactApi> emergencyContactApiProvider) {
    this.module = module;
    this.emergencyContactApiProvider = emergencyContactApiProvider;
  }

  @Override
  public EmergencyContactService get() {
    return provideInstance(module, emergencyContactApiProvider);
  }

  public static EmergencyContactService provideInstance(
      ServiceModule module,
      Provider<EmergencyContactService.EmergencyContactApi> emergencyContactApiProvider) {
    return proxyProvideEmergencyContactService(module, emergencyContactApiProvider.get());
  }

  public static ServiceModule_ProvideEmergencyContactServiceFactory create(
      ServiceModule module,
      Provider<EmergencyContactService.EmergencyContactApi> emergencyContactApiProvider) {
    return new ServiceModule_ProvideEmergencyContactServiceFactory(module, emergencyContactApiProvider);
  }

  public static EmergencyContactService proxyProvideEmergencyContactService(
      ServiceModule instance,
      EmergencyContactService.EmergencyContactApi emergencyContactApi) {
    // A null from the module method becomes a NullPointerException carrying the message below,
    // rather than a null dependency handed on.
    return Preconditions.checkNotNull(
        instance.provideEmergencyContactService(emergencyContactApi),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
