/*
 * Builds the NotificationsDataStoreManager for injection. A Context drawn from contextProvider
 * goes through AppModule.providesNotificationsDatastoreService, and the static method lets callers
 * reach the same step without a factory instance.
 */
package com.cylano.official.dagger;

import android.content.Context;

import com.cylano.official.data.datastore.NotificationsDataStoreManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvidesNotificationsDatastoreServiceFactory implements Factory<NotificationsDataStoreManager> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  public AppModule_ProvidesNotificationsDatastoreServiceFactory(AppModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public NotificationsDataStoreManager get() {
    // Each call pulls a Context and calls the module afresh, because this factory keeps no
    // instance of its own.
    return providesNotificationsDatastoreService(module, contextProvider.get());
  }

  public static AppModule_ProvidesNotificationsDatastoreServiceFactory create(AppModule module,
      Provider<Context> contextProvider) {
    return new AppModule_ProvidesNotificationsDatastoreServiceFactory(module, contextProvider);
  }

  public static NotificationsDataStoreManager providesNotificationsDatastoreService(AppModule instance,
      Context context) {
    // A null from the module method ends in a NullPointerException here rather than reaching the
    // injected class.
    return Preconditions.checkNotNullFromProvides(instance.providesNotificationsDatastoreService(context));
  }
}
