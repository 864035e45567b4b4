/*
 * Builds NotificationsViewModel objects for Dagger from four providers: a
 * SwrveNotificationsManager, a NotificationsDataStoreManager, a SwrveNotificationsDao and a
 * Context. The constructor only stores the providers, and nothing is resolved until get runs. Each
 * get call takes one value from every provider and passes them to newInstance, which calls the
 * view model's constructor directly.
 */
package com.cylano.official.menu.notifications;

import android.content.Context;

import com.cylano.official.data.datastore.NotificationsDataStoreManager;
import com.cylano.official.data.room_database.SwrveNotificationsDao;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NotificationsViewModel_Factory implements Factory<NotificationsViewModel> {
  private final Provider<SwrveNotificationsManager> swrveNotificationsManagerProvider;

  private final Provider<NotificationsDataStoreManager> dataStoreManagerProvider;

  private final Provider<SwrveNotificationsDao> swrveNotificationsDaoProvider;

  private final Provider<Context> contextProvider;

  /**
   * Only keeps the providers, so a dependency that is missing or fails to build surfaces on the
   * first get, not here.
   */
  public NotificationsViewModel_Factory(
      Provider<SwrveNotificationsManager> swrveNotificationsManagerProvider,
      Provider<NotificationsDataStoreManager> dataStoreManagerProvider,
      Provider<SwrveNotificationsDao> swrveNotificationsDaoProvider,
      Provider<Context> contextProvider) {
    this.swrveNotificationsManagerProvider = swrveNotificationsManagerProvider;
    this.dataStoreManagerProvider = dataStoreManagerProvider;
    this.swrveNotificationsDaoProvider = swrveNotificationsDaoProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public NotificationsViewModel get() {
    // The providers are read in constructor-parameter order, and this method keeps no cached view
    // model, so every call constructs a new one.
    return newInstance(swrveNotificationsManagerProvider.get(), dataStoreManagerProvider.get(), swrveNotificationsDaoProvider.get(), contextProvider.get());
  }

  public static NotificationsViewModel_Factory create(
      Provider<SwrveNotificationsManager> swrveNotificationsManagerProvider,
      Provider<NotificationsDataStoreManager> dataStoreManagerProvider,
      Provider<SwrveNotificationsDao> swrveNotificationsDaoProvider,
      Provider<Context> contextProvider) {
    return new NotificationsViewModel_Factory(swrveNotificationsManagerProvider, dataStoreManagerProvider, swrveNotificationsDaoProvider, contextProvider);
  }

  /**
   * Gives callers that already hold the four dependencies a way to build the view model without
   * providers; the argument order must match NotificationsViewModel's constructor.
   */
  public static NotificationsViewModel newInstance(
      SwrveNotificationsManager swrveNotificationsManager,
      NotificationsDataStoreManager dataStoreManager, SwrveNotificationsDao swrveNotificationsDao,
      Context context) {
    return new NotificationsViewModel(swrveNotificationsManager, dataStoreManager, swrveNotificationsDao, context);
  }
}
