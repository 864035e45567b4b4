/*
 * Produces a PayPerViewApi by passing a Cache, an OkHttpClient.Builder and a Context to the
 * module's providePayPerViewApi method. Each input is taken from its provider when get() is
 * called.
 */
package com.cylano.official.global;

import android.content.Context;

import com.cylano.official.api.arsenal.PayPerViewApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.Cache;
import okhttp3.OkHttpClient;

/**
 * Supplies PayPerViewApi from the module. It keeps no instance of its own, so every get() runs the
 * module method again.
 */
public final class HiltSingletonModule_ProvidePayPerViewApiFactory implements Factory<PayPerViewApi> {
  private final HiltSingletonModule module;

  /**
   * Provides the Cache passed as the first argument to the module method.
   */
  private final Provider<Cache> cacheProvider;

  private final Provider<OkHttpClient.Builder> okHttpProvider;

  private final Provider<Context> contextProvider;

  public HiltSingletonModule_ProvidePayPerViewApiFactory(HiltSingletonModule module, Provider<Cache> cacheProvider, Provider<OkHttpClient.Builder> okHttpProvider, Provider<Context> contextProvider) {
    this.module = module;
    this.cacheProvider = cacheProvider;
    this.okHttpProvider = okHttpProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public PayPerViewApi get() {
    // Arguments are evaluated left to right, so if the cache provider throws, the builder and
    // context providers are never asked.
    return providePayPerViewApi(module, cacheProvider.get(), okHttpProvider.get(), contextProvider.get());
  }

  public static HiltSingletonModule_ProvidePayPerViewApiFactory create(HiltSingletonModule module, Provider<Cache> cacheProvider, Provider<OkHttpClient.Builder> okHttpProvider, Provider<Context> contextProvider) {
    // Equivalent to the constructor, so callers that hold the providers can use either.
    return new HiltSingletonModule_ProvidePayPerViewApiFactory(module, cacheProvider, okHttpProvider, contextProvider);
  }

  public static PayPerViewApi providePayPerViewApi(HiltSingletonModule instance, Cache cache, OkHttpClient.Builder okHttp, Context context) {
    // A null result from providePayPerViewApi raises a NullPointerException instead of being
    // returned.
    return Preconditions.checkNotNullFromProvides(instance.providePayPerViewApi(cache, okHttp, context));
  }
}
