/*
 * Hands the Dagger graph a SwrveNotificationsDao by asking databaseProvider for the database and
 * passing it, with the module, to the module's provideSwrveNotificationsDao. get() and the static
 * helper share one code path, so a null from the module is rejected the same way from either.
 */
package com.cylano.official.global;

import com.cylano.official.data.room_database.ArsenalDatabase;
import com.cylano.official.data.room_database.SwrveNotificationsDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies SwrveNotificationsDao from the module. It keeps no instance of its own, so every get() runs the
 * module method again.
 */
public final class HiltSingletonModule_ProvideSwrveNotificationsDaoFactory implements Factory<SwrveNotificationsDao> {
  private final HiltSingletonModule module;

  private final Provider<ArsenalDatabase> databaseProvider;

  public HiltSingletonModule_ProvideSwrveNotificationsDaoFactory(HiltSingletonModule module, Provider<ArsenalDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public SwrveNotificationsDao get() {
    // The database is asked for on each call and passed straight through.
    return provideSwrveNotificationsDao(module, databaseProvider.get());
  }

  public static HiltSingletonModule_ProvideSwrveNotificationsDaoFactory create(HiltSingletonModule module, Provider<ArsenalDatabase> databaseProvider) {
    return new HiltSingletonModule_ProvideSwrveNotificationsDaoFactory(module, databaseProvider);
  }

  public static SwrveNotificationsDao provideSwrveNotificationsDao(HiltSingletonModule instance, ArsenalDatabase database) {
    // checkNotNullFromProvides throws a NullPointerException when the module returns null, so a
    // missing DAO fails here rather than in the class it is injected into.
    return Preconditions.checkNotNullFromProvides(instance.provideSwrveNotificationsDao(database));
  }
}
