/*
 * Supplies a NotificationsDataStoreManager to Dagger by calling HiltSingletonModule's
 * providesNotificationsDatastoreService with a Context taken from the stored provider. The factory
 * caches nothing. Each get call fetches a Context and calls the module again. A null return from
 * the module is rejected by Preconditions with a NullPointerException rather than being handed on.
 */
package com.cylano.official.global;

import android.content.Context;

import com.cylano.official.data.datastore.NotificationsDataStoreManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class HiltSingletonModule_ProvidesNotificationsDatastoreServiceFactory implements Factory<NotificationsDataStoreManager> {
  private final HiltSingletonModule module;

  private final Provider<Context> contextProvider;

  public HiltSingletonModule_ProvidesNotificationsDatastoreServiceFactory(
      HiltSingletonModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public NotificationsDataStoreManager get() {
    // The Context is requested here, not at construction, so the provider is only consulted when a
    // manager is actually asked for.
    return providesNotificationsDatastoreService(module, contextProvider.get());
  }

  public static HiltSingletonModule_ProvidesNotificationsDatastoreServiceFactory create(
      HiltSingletonModule module, Provider<Context> contextProvider) {
    return new HiltSingletonModule_ProvidesNotificationsDatastoreServiceFactory(module, contextProvider);
  }

  public static NotificationsDataStoreManager providesNotificationsDatastoreService(
      HiltSingletonModule instance, Context context) {
    return Preconditions.checkNotNullFromProvides(instance.providesNotificationsDatastoreService(context));
  }
}
