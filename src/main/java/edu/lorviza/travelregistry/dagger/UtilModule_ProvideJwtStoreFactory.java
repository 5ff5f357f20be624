/*
 * Supplies a JwtStore to the dependency graph by asking UtilModule to build one from the
 * Application its provider yields. get() goes through provideInstance, which resolves the
 * Application on each call. It then calls proxyProvideJwtStore, which turns a null result from the
 * module into a failure carrying the non-@Nullable @Provides message.
 */
package edu.lorviza.travelregistry.dagger;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import edu.lorviza.travelregistry.utils.JwtStore;

import javax.inject.Provider;

public final class UtilModule_ProvideJwtStoreFactory implements Factory<JwtStore> {
  private final UtilModule module;

  private final Provider<Application> applicationProvider;

  public UtilModule_ProvideJwtStoreFactory(
      UtilModule module, Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public JwtStore get() {
    return provideInstance(module, applicationProvider);
  }

  public static JwtStore provideInstance(
      UtilModule module, Provider<Application> applicationProvider) {
    // The Application is fetched and the module called again on every get(), so this factory keeps
    // no JwtStore of its own between calls.
    return proxyProvideJwtStore(module, applicationProvider.get());
  }

  public static UtilModule_ProvideJwtStoreFactory create(
      UtilModule module, Provider<Application> applicationProvider) {
    return new UtilModule_ProvideJwtStoreFactory(module, applicationProvider);
  }

  public static JwtStore proxyProvideJwtStore(UtilModule instance, Application application) {
    return Preconditions.checkNotNull(
        instance.provideJwtStore(application),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
