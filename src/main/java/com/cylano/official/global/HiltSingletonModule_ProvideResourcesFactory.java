/*
 * Derives Android Resources from a Context by calling the module's provideResources method each
 * time get() runs. The context is read from its provider at that moment.
 */
package com.cylano.official.global;

import android.content.Context;
import android.content.res.Resources;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies Resources from the module. It keeps no instance of its own, so every get() runs the
 * module method again.
 */
public final class HiltSingletonModule_ProvideResourcesFactory implements Factory<Resources> {
  private final HiltSingletonModule module;

  private final Provider<Context> contextProvider;

  public HiltSingletonModule_ProvideResourcesFactory(HiltSingletonModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public Resources get() {
    // The context is not stored, so each call sees whatever the provider currently returns.
    return provideResources(module, contextProvider.get());
  }

  public static HiltSingletonModule_ProvideResourcesFactory create(HiltSingletonModule module, Provider<Context> contextProvider) {
    return new HiltSingletonModule_ProvideResourcesFactory(module, contextProvider);
  }

  public static Resources provideResources(HiltSingletonModule instance, Context context) {
    // A null Resources from the module becomes a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideResources(context));
  }
}
