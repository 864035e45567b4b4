/*
 * Supplies a VideoPlaylistDataStoreManager to Dagger through HiltSingletonModule's
 * providesVideoPlaylistDatastoreService, given a Context read from the stored provider. Each get
 * call repeats the provider lookup and the module call, keeping no instance of its own. A null
 * from the module is turned into an exception by Preconditions.
 */
package com.cylano.official.global;

import android.content.Context;

import com.cylano.official.data.datastore.VideoPlaylistDataStoreManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class HiltSingletonModule_ProvidesVideoPlaylistDatastoreServiceFactory implements Factory<VideoPlaylistDataStoreManager> {
  private final HiltSingletonModule module;

  private final Provider<Context> contextProvider;

  public HiltSingletonModule_ProvidesVideoPlaylistDatastoreServiceFactory(
      HiltSingletonModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public VideoPlaylistDataStoreManager get() {
    return providesVideoPlaylistDatastoreService(module, contextProvider.get());
  }

  public static HiltSingletonModule_ProvidesVideoPlaylistDatastoreServiceFactory create(
      HiltSingletonModule module, Provider<Context> contextProvider) {
    // Construction only stores the module and provider as given; no Context is fetched and the
    // module is not called until get runs.
    return new HiltSingletonModule_ProvidesVideoPlaylistDatastoreServiceFactory(module, contextProvider);
  }

  public static VideoPlaylistDataStoreManager providesVideoPlaylistDatastoreService(
      HiltSingletonModule instance, Context context) {
    return Preconditions.checkNotNullFromProvides(instance.providesVideoPlaylistDatastoreService(context));
  }
}
