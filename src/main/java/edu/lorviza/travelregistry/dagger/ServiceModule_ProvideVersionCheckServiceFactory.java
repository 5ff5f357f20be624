/*
 * Supplies a VersionCheckService by resolving a VersionCheckApi and giving it to
 * ServiceModule.provideVersionCheckService. get() calls the static provideInstance, which asks the
 * provider and then calls proxyProvideVersionCheckService. That method invokes the module and
 * turns a null return into a NullPointerException with a fixed message.
 */
package edu.lorviza.travelregistry.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import edu.lorviza.travelregistry.api.VersionCheckService;

import javax.inject.Provider;

public final class ServiceModule_ProvideVersionCheckServiceFactory implements Factory<VersionCheckService> {
  private final ServiceModule module;

  /**
   * Asked once per get(), so repeated calls share an Api only if the provider's binding is scoped.
   */
  private final Provider<VersionCheckService.VersionCheckApi> versionCheckApiProvider;

  public ServiceModule_ProvideVersionCheckServiceFactory(
      ServiceModule module,
      Provider<VersionCheckService.VersionCheckApi> versionCheckApiProvider) {
    this.module = module;
    this.versionCheckApiProvider = versionCheckApiProvider;
  }

  @Override
  public VersionCheckService get() {
    return provideInstance(module, versionCheckApiProvider);
  }

  public static VersionCheckService provideInstance(
      ServiceModule module,
      Provider<VersionCheckService.VersionCheckApi> versionCheckApiProvider) {
    return proxyProvideVersionCheckService(module, versionCheckApiProvider.get());
  }

  public static ServiceModule_ProvideVersionCheckServiceFactory create(
      ServiceModule module,
      Provider<VersionCheckService.VersionCheckApi> versionCheckApiProvider) {
    // Wiring only; nothing is resolved until get().
    return new ServiceModule_ProvideVersionCheckServiceFactory(module, versionCheckApiProvider);
  }

  public static VersionCheckService proxyProvideVersionCheckService(
      ServiceModule instance,
      VersionCheckService.VersionCheckApi versionCheckApi) {
    return Preconditions.checkNotNull(
        instance.provideVersionCheckService(versionCheckApi),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
