/*
 * Creates a PassApi from an OkHttpClient.Builder and a Context through the module's providePassApi
 * method. Unlike several API factories in this package it takes no Cache provider, so the module
 * method receives only the builder and the context.
 */
package com.cylano.official.global;

import android.content.Context;

import com.cylano.official.api.arsenal.PassApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

/**
 * Supplies PassApi from the module. It keeps no instance of its own, so every get() runs the
 * module method again.
 */
public final class HiltSingletonModule_ProvidePassApiFactory implements Factory<PassApi> {
  private final HiltSingletonModule module;

  /**
   * Read on each get(). The module receives a builder, not a finished client.
   */
  private final Provider<OkHttpClient.Builder> okHttpProvider;

  private final Provider<Context> contextProvider;

  public HiltSingletonModule_ProvidePassApiFactory(HiltSingletonModule module, Provider<OkHttpClient.Builder> okHttpProvider, Provider<Context> contextProvider) {
    this.module = module;
    this.okHttpProvider = okHttpProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public PassApi get() {
    // The builder is fetched before the context.
    return providePassApi(module, okHttpProvider.get(), contextProvider.get());
  }

  public static HiltSingletonModule_ProvidePassApiFactory create(HiltSingletonModule module, Provider<OkHttpClient.Builder> okHttpProvider, Provider<Context> contextProvider) {
    return new HiltSingletonModule_ProvidePassApiFactory(module, okHttpProvider, contextProvider);
  }

  public static PassApi providePassApi(HiltSingletonModule instance, OkHttpClient.Builder okHttp, Context context) {
    // checkNotNullFromProvides turns a null PassApi into a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.providePassApi(okHttp, context));
  }
}
