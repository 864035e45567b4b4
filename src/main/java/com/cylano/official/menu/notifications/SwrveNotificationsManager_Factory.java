/*
 * Creates SwrveNotificationsManager instances for Dagger from providers of an ArsenalApi, a
 * Context and a SwrveNotificationsDao. The constructor stores the providers without resolving
 * them, and get pulls one value from each, in the order the manager's constructor expects. The
 * static create helper mirrors the constructor, and newInstance is the direct build path for
 * callers that already hold the three dependencies.
 */
package com.cylano.official.menu.notifications;

import android.content.Context;

import com.cylano.official.api.arsenal.ArsenalApi;
import com.cylano.official.data.room_database.SwrveNotificationsDao;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SwrveNotificationsManager_Factory implements Factory<SwrveNotificationsManager> {
  private final Provider<ArsenalApi> arsenalApiProvider;

  private final Provider<Context> contextProvider;

  private final Provider<SwrveNotificationsDao> swrveNotificationsDaoProvider;

  public SwrveNotificationsManager_Factory(Provider<ArsenalApi> arsenalApiProvider,
      Provider<Context> contextProvider,
      Provider<SwrveNotificationsDao> swrveNotificationsDaoProvider) {
    this.arsenalApiProvider = arsenalApiProvider;
    this.contextProvider = contextProvider;
    this.swrveNotificationsDaoProvider = swrveNotificationsDaoProvider;
  }

  @Override
  public SwrveNotificationsManager get() {
    // This method keeps no instance of its own, so each call builds a new manager, and any sharing
    // has to come from how the binding is scoped.
    return newInstance(arsenalApiProvider.get(), contextProvider.get(), swrveNotificationsDaoProvider.get());
  }

  public static SwrveNotificationsManager_Factory create(
      Provider<ArsenalApi> arsenalApiProvider, Provider<Context> contextProvider,
      Provider<SwrveNotificationsDao> swrveNotificationsDaoProvider) {
    return new SwrveNotificationsManager_Factory(arsenalApiProvider, contextProvider, swrveNotificationsDaoProvider);
  }

  /**
   * The parameter order (ArsenalApi, Context, dao) must follow SwrveNotificationsManager's
   * constructor, because the values are passed straight through.
   */
  public static SwrveNotificationsManager newInstance(ArsenalApi arsenalApi, Context context,
      SwrveNotificationsDao swrveNotificationsDao) {
    return new SwrveNotificationsManager(arsenalApi, context, swrveNotificationsDao);
  }
}
