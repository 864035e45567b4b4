/*
 * Supplies a SyncDataStoreManager to Dagger by passing a Context from the stored provider to
 * HiltSingletonModule's providesSyncDatastoreService. Nothing is cached, so every get call reaches
 * the module anew. Preconditions throws if the module returns null.
 */
package com.cylano.official.global;

import android.content.Context;

import com.cylano.official.data.datastore.SyncDataStoreManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class HiltSingletonModule_ProvidesSyncDatastoreServiceFactory implements Factory<SyncDataStoreManager> {
  private final HiltSingletonModule module;

  private final Provider<Context> contextProvider;

  public HiltSingletonModule_ProvidesSyncDatastoreServiceFactory(HiltSingletonModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public SyncDataStoreManager get() {
    return providesSyncDatastoreService(module, contextProvider.get());
  }

  public static HiltSingletonModule_ProvidesSyncDatastoreServiceFactory create(
      HiltSingletonModule module, Provider<Context> contextProvider) {
    return new HiltSingletonModule_ProvidesSyncDatastoreServiceFactory(module, contextProvider);
  }

  public static SyncDataStoreManager providesSyncDatastoreService(HiltSingletonModule instance,
      Context context) {
    // Both the module instance and the Context must be non-null here; a null module fails on the
    // method call itself.
    return Preconditions.checkNotNullFromProvides(instance.providesSyncDatastoreService(context));
  }
}
