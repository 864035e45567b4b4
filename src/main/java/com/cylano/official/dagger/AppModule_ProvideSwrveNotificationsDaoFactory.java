/*
 * Supplies the SwrveNotificationsDao to the dependency graph by taking an ArsenalDatabase from its
 * provider and passing it to AppModule.provideSwrveNotificationsDao. The instance get() path and
 * the static create and provide helpers all lead to that single module call.
 */
package com.cylano.official.dagger;

import com.cylano.official.data.room_database.ArsenalDatabase;
import com.cylano.official.data.room_database.SwrveNotificationsDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideSwrveNotificationsDaoFactory implements Factory<SwrveNotificationsDao> {
  private final AppModule module;

  private final Provider<ArsenalDatabase> databaseProvider;

  public AppModule_ProvideSwrveNotificationsDaoFactory(AppModule module,
      Provider<ArsenalDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public SwrveNotificationsDao get() {
    // The database provider is asked on every call and nothing is kept here, so each get() runs
    // the module method again.
    return provideSwrveNotificationsDao(module, databaseProvider.get());
  }

  public static AppModule_ProvideSwrveNotificationsDaoFactory create(AppModule module,
      Provider<ArsenalDatabase> databaseProvider) {
    return new AppModule_ProvideSwrveNotificationsDaoFactory(module, databaseProvider);
  }

  public static SwrveNotificationsDao provideSwrveNotificationsDao(AppModule instance,
      ArsenalDatabase database) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // callers never receive a null DAO.
    return Preconditions.checkNotNullFromProvides(instance.provideSwrveNotificationsDao(database));
  }
}
