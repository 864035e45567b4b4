/*
 * Passes the Context from its provider through the module's provideContext method and returns the
 * result, refusing null. The input and the output are both of type Context, so the module method
 * decides whether the same object comes back.
 */
package com.cylano.official.global;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies Context from the module. It keeps no instance of its own, so every get() runs the
 * module method again.
 */
public final class HiltSingletonModule_ProvideContextFactory implements Factory<Context> {
  private final HiltSingletonModule module;

  private final Provider<Context> contextProvider;

  public HiltSingletonModule_ProvideContextFactory(HiltSingletonModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public Context get() {
    // The incoming context is fetched fresh on every call.
    return provideContext(module, contextProvider.get());
  }

  public static HiltSingletonModule_ProvideContextFactory create(HiltSingletonModule module, Provider<Context> contextProvider) {
    return new HiltSingletonModule_ProvideContextFactory(module, contextProvider);
  }

  public static Context provideContext(HiltSingletonModule instance, Context context) {
    // A null from the module is turned into a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideContext(context));
  }
}
