/*
 * Builds VideoCastingManager instances from a Context provider and a CastDataStoreManager
 * provider. Each get call fetches values from both providers and forwards them to newInstance,
 * which calls the constructor. create builds the factory from the two providers.
 */
package com.cylano.official.media_player;

import android.content.Context;

import com.cylano.official.data.datastore.CastDataStoreManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VideoCastingManager_Factory implements Factory<VideoCastingManager> {
  private final Provider<Context> contextProvider;

  private final Provider<CastDataStoreManager> castDataStoreManagerProvider;

  public VideoCastingManager_Factory(Provider<Context> contextProvider,
      Provider<CastDataStoreManager> castDataStoreManagerProvider) {
    this.contextProvider = contextProvider;
    this.castDataStoreManagerProvider = castDataStoreManagerProvider;
  }

  @Override
  public VideoCastingManager get() {
    // The context is fetched before the data store manager, matching constructor order. A new
    // manager is built per call, so any sharing must come from how this binding is scoped.
    return newInstance(contextProvider.get(), castDataStoreManagerProvider.get());
  }

  public static VideoCastingManager_Factory create(Provider<Context> contextProvider,
      Provider<CastDataStoreManager> castDataStoreManagerProvider) {
    return new VideoCastingManager_Factory(contextProvider, castDataStoreManagerProvider);
  }

  public static VideoCastingManager newInstance(Context context,
      CastDataStoreManager castDataStoreManager) {
    return new VideoCastingManager(context, castDataStoreManager);
  }
}
