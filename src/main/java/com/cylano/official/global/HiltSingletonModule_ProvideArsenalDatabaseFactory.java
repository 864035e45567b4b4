/*
 * Produces an ArsenalDatabase by passing a Context to the module's provideArsenalDatabase method
 * and rejects a null result. The context is fetched from its provider at call time. The DAO
 * factories in this package take a Provider<ArsenalDatabase> as their input.
 */
package com.cylano.official.global;

import android.content.Context;

import com.cylano.official.data.room_database.ArsenalDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies ArsenalDatabase from the module. It keeps no instance of its own, so every get() runs the
 * module method again.
 */
public final class HiltSingletonModule_ProvideArsenalDatabaseFactory implements Factory<ArsenalDatabase> {
  private final HiltSingletonModule module;

  private final Provider<Context> contextProvider;

  public HiltSingletonModule_ProvideArsenalDatabaseFactory(HiltSingletonModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public ArsenalDatabase get() {
    // The context is looked up on each call rather than stored, so the module receives whatever
    // the context provider returns at that moment.
    return provideArsenalDatabase(module, contextProvider.get());
  }

  public static HiltSingletonModule_ProvideArsenalDatabaseFactory create(HiltSingletonModule module, Provider<Context> contextProvider) {
    return new HiltSingletonModule_ProvideArsenalDatabaseFactory(module, contextProvider);
  }

  public static ArsenalDatabase provideArsenalDatabase(HiltSingletonModule instance, Context context) {
    // A null from the module becomes a NullPointerException here instead of reaching the injection
    // site.
    return Preconditions.checkNotNullFromProvides(instance.provideArsenalDatabase(context));
  }
}
