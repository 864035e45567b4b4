package com.cylano.official.global;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.OkHttpClient;

/**
 * Supplies OkHttpClient.Builder from the module. It keeps no instance of its own, so every get() runs the
 * module method again.
 */
public final class HiltSingletonModule_ProvideOkHttpFactory implements Factory<OkHttpClient.Builder> {
  private final HiltSingletonModule module;

  public HiltSingletonModule_ProvideOkHttpFactory(HiltSingletonModule module) {
    this.module = module;
  }

  @Override
  public OkHttpClient.Builder get() {
    return provideOkHttp(module);
  }

  public static HiltSingletonModule_ProvideOkHttpFactory create(HiltSingletonModule module) {
    return new HiltSingletonModule_ProvideOkHttpFactory(module);
  }

  public static OkHttpClient.Builder provideOkHttp(HiltSingletonModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideOkHttp());
  }
}
