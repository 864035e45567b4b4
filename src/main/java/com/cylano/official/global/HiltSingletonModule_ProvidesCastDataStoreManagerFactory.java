/*
 * Supplies the CastDataStoreManager binding: get() takes a Context from contextProvider and passes
 * it, with the module, to the static helper, which calls the module's
 * providesCastDataStoreManager.
 */
package com.cylano.official.global;

import android.content.Context;

import com.cylano.official.data.datastore.CastDataStoreManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies CastDataStoreManager from the module. It keeps no instance of its own, so every get() runs the
 * module method again.
 */
public final class HiltSingletonModule_ProvidesCastDataStoreManagerFactory implements Factory<CastDataStoreManager> {
  private final HiltSingletonModule module;

  private final Provider<Context> contextProvider;

  public HiltSingletonModule_ProvidesCastDataStoreManagerFactory(HiltSingletonModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public CastDataStoreManager get() {
    // The context is fetched on every call; nothing is cached between calls.
    return providesCastDataStoreManager(module, contextProvider.get());
  }

  public static HiltSingletonModule_ProvidesCastDataStoreManagerFactory create(HiltSingletonModule module, Provider<Context> contextProvider) {
    return new HiltSingletonModule_ProvidesCastDataStoreManagerFactory(module, contextProvider);
  }

  public static CastDataStoreManager providesCastDataStoreManager(HiltSingletonModule instance, Context context) {
    // A null result from the module is turned into a NullPointerException here, before any caller
    // sees it.
    return Preconditions.checkNotNullFromProvides(instance.providesCastDataStoreManager(context));
  }
}
