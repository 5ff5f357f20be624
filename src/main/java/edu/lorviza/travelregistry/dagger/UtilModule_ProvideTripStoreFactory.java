/*
 * Supplies a TripStore by calling UtilModule.provideTripStore on every get(), with no other
 * inputs. create() builds the factory, and proxyProvideTripStore turns a null from the module into
 * a failure naming the non-@Nullable @Provides rule.
 */
package edu.lorviza.travelregistry.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import edu.lorviza.travelregistry.utils.TripStore;

public final class UtilModule_ProvideTripStoreFactory implements Factory<TripStore> {
  private final UtilModule module;

  public UtilModule_ProvideTripStoreFactory(UtilModule module) {
    this.module = module;
  }

  @Override
  public TripStore get() {
    return provideInstance(module);
  }

  public static TripStore provideInstance(UtilModule module) {
    return proxyProvideTripStore(module);
  }

  public static UtilModule_ProvideTripStoreFactory create(UtilModule module) {
    return new UtilModule_ProvideTripStoreFactory(module);
  }

  public static TripStore proxyProvideTripStore(UtilModule instance) {
    // A null from the module fails here rather than reaching the code that injects the TripStore.
    return Preconditions.checkNotNull(
        instance.provideTripStore(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
