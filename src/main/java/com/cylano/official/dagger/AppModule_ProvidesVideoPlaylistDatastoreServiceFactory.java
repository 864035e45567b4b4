/*
 * Builds the VideoPlaylistDataStoreManager for injection. The Context from contextProvider is
 * handed to AppModule.providesVideoPlaylistDatastoreService, and create plus the static provider
 * method expose the same step in both instance and static form.
 */
package com.cylano.official.dagger;

import android.content.Context;

import com.cylano.official.data.datastore.VideoPlaylistDataStoreManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvidesVideoPlaylistDatastoreServiceFactory implements Factory<VideoPlaylistDataStoreManager> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  public AppModule_ProvidesVideoPlaylistDatastoreServiceFactory(AppModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public VideoPlaylistDataStoreManager get() {
    // No caching happens in this class, so repeated get() calls each fetch a Context and call the
    // module method again.
    return providesVideoPlaylistDatastoreService(module, contextProvider.get());
  }

  public static AppModule_ProvidesVideoPlaylistDatastoreServiceFactory create(AppModule module,
      Provider<Context> contextProvider) {
    return new AppModule_ProvidesVideoPlaylistDatastoreServiceFactory(module, contextProvider);
  }

  public static VideoPlaylistDataStoreManager providesVideoPlaylistDatastoreService(
      AppModule instance, Context context) {
    // Rejects a null return from the module with a NullPointerException, so injection sites always
    // get a manager.
    return Preconditions.checkNotNullFromProvides(instance.providesVideoPlaylistDatastoreService(context));
  }
}
