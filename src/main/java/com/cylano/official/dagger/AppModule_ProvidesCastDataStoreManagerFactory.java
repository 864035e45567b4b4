/*
 * Supplies a CastDataStoreManager by passing a Context from its provider to
 * AppModule.providesCastDataStoreManager. get() and the static helper share that one path.
 */
package com.cylano.official.dagger;

import android.content.Context;

import com.cylano.official.data.datastore.CastDataStoreManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvidesCastDataStoreManagerFactory implements Factory<CastDataStoreManager> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  public AppModule_ProvidesCastDataStoreManagerFactory(AppModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public CastDataStoreManager get() {
    // The Context is fetched on each get() and no result is cached, so every call builds through
    // the module again.
    return providesCastDataStoreManager(module, contextProvider.get());
  }

  public static AppModule_ProvidesCastDataStoreManagerFactory create(AppModule module,
      Provider<Context> contextProvider) {
    return new AppModule_ProvidesCastDataStoreManagerFactory(module, contextProvider);
  }

  public static CastDataStoreManager providesCastDataStoreManager(AppModule instance,
      Context context) {
    // Throws a NullPointerException instead of returning null when the module yields no manager.
    return Preconditions.checkNotNullFromProvides(instance.providesCastDataStoreManager(context));
  }
}
