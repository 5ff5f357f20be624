/*
 * Builds a UserService from a UserApi fetched at get() time, through
 * ServiceModule.provideUserService. provideInstance resolves the provider, and
 * proxyProvideUserService calls the module and throws on a null result.
 */
package edu.lorviza.travelregistry.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import edu.lorviza.travelregistry.api.UserService;

import javax.inject.Provider;

public final class ServiceModule_ProvideUserServiceFactory implements Factory<UserService> {
  private final ServiceModule module;

  /**
   * Because each get() resolves this anew, repeated calls can pair each UserService with a
   * different Api if the provider is unscoped.
   */
  private final Provider<UserService.UserApi> userApiProvider;

  public ServiceModule_ProvideUserServiceFactory(
      ServiceModule module,
      Provider<UserService.UserApi> userApiProvider) {
    this.module = module;
    this.userApiProvider = userApiProvider;
  }

  @Override
  public UserService get() {
    return provideInstance(module, userApiProvider);
  }

  public static UserService provideInstance(
      ServiceModule module,
      Provider<UserService.UserApi> userApiProvider) {
    return proxyProvideUserService(module, userApiProvider.get());
  }

  public static ServiceModule_ProvideUserServiceFactory create(
      ServiceModule module,
      Provider<UserService.UserApi> userApiProvider) {
    return new ServiceModule_ProvideUserServiceFactory(module, userApiProvider);
  }

  /**
   * Any null from the module surfaces here as a NullPointerException rather than reaching trip
   * code that depends on UserService.
   */
  public static UserService proxyProvideUserService(
      ServiceModule instance,
      UserService.UserApi userApi) {
    return Preconditions.checkNotNull(
        instance.provideUserService(userApi),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
