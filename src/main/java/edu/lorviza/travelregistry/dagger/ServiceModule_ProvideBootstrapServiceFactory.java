/*
 * Creates a BootstrapService each time get() runs, by pulling a BootstrapApi from its provider and
 * passing it to ServiceModule.provideBootstrapService. create builds the factory, provideInstance
 * resolves the provider, and proxyProvideBootstrapService makes the module call and throws if it
 * returns null.
 */
package edu.lorviza.travelregistry.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import edu.lorviza.travelregistry.api.BootstrapService;

import javax.inject.Provider;

public final class ServiceModule_ProvideBootstrapServiceFactory implements Factory<BootstrapService> {
  private final ServiceModule module;

  /**
   * Resolved lazily in provideInstance; constructing this factory does not touch the Api.
   */
  private final Provider<BootstrapService.BootstrapApi> bootstrapApiProvider;

  public ServiceModule_ProvideBootstrapServiceFactory(
      ServiceModule module,
      Provider<BootstrapService.BootstrapApi> bootstrapApiProvider) {
    this.module = module;
    this.bootstrapApiProvider = bootstrapApiProvider;
  }

  @Override
  public BootstrapService get() {
    return provideInstance(module, bootstrapApiProvider);
  }

  public static BootstrapService provideInstance(
      ServiceModule module,
      Provider<BootstrapService.BootstrapApi> bootstrapApiProvider) {
    return proxyProvideBootstrapService(module, bootstrapApiProvider.get());
  }

  public static ServiceModule_ProvideBootstrapServiceFactory create(
      ServiceModule module,
      Provider<BootstrapService.BootstrapApi> bootstrapApiProvider) {
    return new ServiceModule_ProvideBootstrapServiceFactory(module, bootstrapApiProvider);
  }

  /**
   * Static so a caller that already holds a BootstrapApi can skip the provider step while keeping
   * the null check.
   */
  public static BootstrapService proxyProvideBootstrapService(
      ServiceModule instance,
      BootstrapService.BootstrapApi bootstrapApi) {
    return Preconditions.checkNotNull(
        instance.provideBootstrapService(bootstrapApi),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
