/*
 * Builds an ArsenalApi for Dagger by passing a Cache, an OkHttpClient.Builder and a Context to the
 * module's provideArsenalApi method. The three providers are stored at construction but only asked
 * for values inside get(), so nothing upstream is resolved until a caller needs the API. The
 * static provideArsenalApi method does the same work with values the caller already holds.
 */
package com.cylano.official.global;

import android.content.Context;

import com.cylano.official.api.arsenal.ArsenalApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.Cache;
import okhttp3.OkHttpClient;

/**
 * Supplies ArsenalApi from the module. It keeps no instance of its own, so every get() runs the
 * module method again.
 */
public final class HiltSingletonModule_ProvideArsenalApiFactory implements Factory<ArsenalApi> {
  /**
   * Module instance whose provideArsenalApi method builds the API; it is fixed at construction.
   */
  private final HiltSingletonModule module;

  private final Provider<Cache> cacheProvider;

  private final Provider<OkHttpClient.Builder> okHttpProvider;

  private final Provider<Context> contextProvider;

  public HiltSingletonModule_ProvideArsenalApiFactory(HiltSingletonModule module, Provider<Cache> cacheProvider, Provider<OkHttpClient.Builder> okHttpProvider, Provider<Context> contextProvider) {
    this.module = module;
    this.cacheProvider = cacheProvider;
    this.okHttpProvider = okHttpProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public ArsenalApi get() {
    // Java evaluates arguments left to right, so the cache is fetched first, then the builder,
    // then the context. If one provider throws, the later ones and the module method are not
    // called.
    return provideArsenalApi(module, cacheProvider.get(), okHttpProvider.get(), contextProvider.get());
  }

  public static HiltSingletonModule_ProvideArsenalApiFactory create(HiltSingletonModule module, Provider<Cache> cacheProvider, Provider<OkHttpClient.Builder> okHttpProvider, Provider<Context> contextProvider) {
    return new HiltSingletonModule_ProvideArsenalApiFactory(module, cacheProvider, okHttpProvider, contextProvider);
  }

  public static ArsenalApi provideArsenalApi(HiltSingletonModule instance, Cache cache, OkHttpClient.Builder okHttp, Context context) {
    // checkNotNullFromProvides throws a NullPointerException when the module returns null, so
    // get() either returns a non-null ArsenalApi or throws.
    return Preconditions.checkNotNullFromProvides(instance.provideArsenalApi(cache, okHttp, context));
  }
}
