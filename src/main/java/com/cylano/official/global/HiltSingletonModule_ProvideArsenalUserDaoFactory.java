/*
 * Obtains an ArsenalUserDao by passing an ArsenalDatabase to the module's provideArsenalUserDao
 * method. The DAO therefore comes from whichever database the database provider yields when get()
 * runs.
 */
package com.cylano.official.global;

import com.cylano.official.data.room_database.ArsenalDatabase;
import com.cylano.official.data.room_database.ArsenalUserDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies ArsenalUserDao from the module. It keeps no instance of its own, so every get() runs the
 * module method again.
 */
public final class HiltSingletonModule_ProvideArsenalUserDaoFactory implements Factory<ArsenalUserDao> {
  private final HiltSingletonModule module;

  /**
   * This class does not cache the database. Each get() asks this provider again, so any reuse of
   * one database across calls has to come from the provider itself.
   */
  private final Provider<ArsenalDatabase> databaseProvider;

  public HiltSingletonModule_ProvideArsenalUserDaoFactory(HiltSingletonModule module, Provider<ArsenalDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public ArsenalUserDao get() {
    return provideArsenalUserDao(module, databaseProvider.get());
  }

  public static HiltSingletonModule_ProvideArsenalUserDaoFactory create(HiltSingletonModule module, Provider<ArsenalDatabase> databaseProvider) {
    return new HiltSingletonModule_ProvideArsenalUserDaoFactory(module, databaseProvider);
  }

  public static ArsenalUserDao provideArsenalUserDao(HiltSingletonModule instance, ArsenalDatabase database) {
    // A null DAO from the module is turned into a NullPointerException rather than returned.
    return Preconditions.checkNotNullFromProvides(instance.provideArsenalUserDao(database));
  }
}
