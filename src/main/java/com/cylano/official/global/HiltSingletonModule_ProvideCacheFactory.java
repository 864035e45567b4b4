/*
 * Turns a Context into an okhttp3 Cache through the module's provideCache method. Several API
 * factories in this package accept a Provider<Cache> of that type.
 */
package com.cylano.official.global;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.Cache;

/**
 * Supplies Cache from the module. It keeps no instance of its own, so every get() runs the
 * module method again.
 */
public final class HiltSingletonModule_ProvideCacheFactory implements Factory<Cache> {
  private final HiltSingletonModule module;

  private final Provider<Context> contextProvider;

  public HiltSingletonModule_ProvideCacheFactory(HiltSingletonModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public Cache get() {
    // The context is pulled on each call, not captured at construction.
    return provideCache(module, contextProvider.get());
  }

  public static HiltSingletonModule_ProvideCacheFactory create(HiltSingletonModule module, Provider<Context> contextProvider) {
    return new HiltSingletonModule_ProvideCacheFactory(module, contextProvider);
  }

  public static Cache provideCache(HiltSingletonModule instance, Context context) {
    // checkNotNullFromProvides rejects a null Cache with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideCache(context));
  }
}
