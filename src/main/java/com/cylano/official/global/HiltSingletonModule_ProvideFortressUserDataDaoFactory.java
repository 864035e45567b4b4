/*
 * Obtains a FortressUserDataDao from an ArsenalDatabase through the module's
 * provideFortressUserDataDao method. It has the same shape as the ArsenalUserDao factory: one
 * database provider read per call, and a null check on the result.
 */
package com.cylano.official.global;

import com.cylano.official.data.room_database.ArsenalDatabase;
import com.cylano.official.data.room_database.FortressUserDataDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies FortressUserDataDao from the module. It keeps no instance of its own, so every get() runs the
 * module method again.
 */
public final class HiltSingletonModule_ProvideFortressUserDataDaoFactory implements Factory<FortressUserDataDao> {
  private final HiltSingletonModule module;

  /**
   * Each get() asks this provider again. Whether DAOs share one database depends on what the
   * provider returns, not on this class.
   */
  private final Provider<ArsenalDatabase> databaseProvider;

  public HiltSingletonModule_ProvideFortressUserDataDaoFactory(HiltSingletonModule module, Provider<ArsenalDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public FortressUserDataDao get() {
    return provideFortressUserDataDao(module, databaseProvider.get());
  }

  public static HiltSingletonModule_ProvideFortressUserDataDaoFactory create(HiltSingletonModule module, Provider<ArsenalDatabase> databaseProvider) {
    return new HiltSingletonModule_ProvideFortressUserDataDaoFactory(module, databaseProvider);
  }

  public static FortressUserDataDao provideFortressUserDataDao(HiltSingletonModule instance, ArsenalDatabase database) {
    // A NullPointerException is thrown here if the module yields null.
    return Preconditions.checkNotNullFromProvides(instance.provideFortressUserDataDao(database));
  }
}
