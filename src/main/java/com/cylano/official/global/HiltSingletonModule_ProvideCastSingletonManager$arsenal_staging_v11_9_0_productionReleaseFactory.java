/*
 * Creates the VideoCastingManager by passing a Context and a CastDataStoreManager to the module's
 * cast manager method, whose name carries the same suffix as this class. Both inputs come from
 * providers that are read at call time, context first. The static method lets code that already
 * has both values skip the factory instance. A null result from the module is rejected rather than
 * passed on.
 */
package com.cylano.official.global;

import android.content.Context;

import com.cylano.official.data.datastore.CastDataStoreManager;
import com.cylano.official.media_player.VideoCastingManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies VideoCastingManager from the module. It keeps no instance of its own, so every get() runs the
 * module method again.
 */
public final class HiltSingletonModule_ProvideCastSingletonManager$arsenal_staging_v11_9_0_productionReleaseFactory implements Factory<VideoCastingManager> {
  private final HiltSingletonModule module;

  private final Provider<Context> contextProvider;

  /**
   * Supplies the CastDataStoreManager that the casting manager is built with. get() reads it after
   * the context provider.
   */
  private final Provider<CastDataStoreManager> castDataStoreManagerProvider;

  public HiltSingletonModule_ProvideCastSingletonManager$arsenal_staging_v11_9_0_productionReleaseFactory(HiltSingletonModule module, Provider<Context> contextProvider, Provider<CastDataStoreManager> castDataStoreManagerProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.castDataStoreManagerProvider = castDataStoreManagerProvider;
  }

  @Override
  public VideoCastingManager get() {
    // The context provider runs before the data store provider. If either one throws, the module
    // method is never reached.
    return provideCastSingletonManager$arsenal_staging_v11_9_0_productionRelease(module, contextProvider.get(), castDataStoreManagerProvider.get());
  }

  public static HiltSingletonModule_ProvideCastSingletonManager$arsenal_staging_v11_9_0_productionReleaseFactory create(HiltSingletonModule module, Provider<Context> contextProvider, Provider<CastDataStoreManager> castDataStoreManagerProvider) {
    return new HiltSingletonModule_ProvideCastSingletonManager$arsenal_staging_v11_9_0_productionReleaseFactory(module, contextProvider, castDataStoreManagerProvider);
  }

  public static VideoCastingManager provideCastSingletonManager$arsenal_staging_v11_9_0_productionRelease(HiltSingletonModule instance, Context context, CastDataStoreManager castDataStoreManager) {
    // checkNotNullFromProvides throws a NullPointerException when the module returns null, so
    // get() never returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideCastSingletonManager$arsenal_staging_v11_9_0_productionRelease(context, castDataStoreManager));
  }
}
