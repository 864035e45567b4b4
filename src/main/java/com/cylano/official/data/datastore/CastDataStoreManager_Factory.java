/*
 * Dagger Factory for CastDataStoreManager: each get() reads a Context from the stored provider and
 * builds a new manager from it through newInstance.
 */
package com.cylano.official.data.datastore;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CastDataStoreManager_Factory implements Factory<CastDataStoreManager> {
  private final Provider<Context> contextProvider;

  public CastDataStoreManager_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public CastDataStoreManager get() {
    return newInstance(contextProvider.get());
  }

  /**
   * Wraps the provider only; no Context is requested until get().
   */
  public static CastDataStoreManager_Factory create(Provider<Context> contextProvider) {
    return new CastDataStoreManager_Factory(contextProvider);
  }

  public static CastDataStoreManager newInstance(Context context) {
    return new CastDataStoreManager(context);
  }
}
