/*
 * Builds a RetailApi from a Cache, an OkHttpClient.Builder and a Context using the module's
 * provideRetailApi method. The three providers are stored at construction and queried only inside
 * get(). The static provideRetailApi method accepts already resolved values for callers that have
 * them.
 */
package com.cylano.official.global;

import android.content.Context;

import com.cylano.official.api.arsenal.RetailApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.Cache;
import okhttp3.OkHttpClient;

/**
 * Supplies RetailApi from the module. It keeps no instance of its own, so every get() runs the
 * module method again.
 */
public final class HiltSingletonModule_ProvideRetailApiFactory implements Factory<RetailApi> {
  private final HiltSingletonModule module;

  private final Provider<Cache> cacheProvider;

  private final Provider<OkHttpClient.Builder> okHttpProvider;

  private final Provider<Context> contextProvider;

  public HiltSingletonModule_ProvideRetailApiFactory(HiltSingletonModule module, Provider<Cache> cacheProvider, Provider<OkHttpClient.Builder> okHttpProvider, Provider<Context> contextProvider) {
    this.module = module;
    this.cacheProvider = cacheProvider;
    this.okHttpProvider = okHttpProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public RetailApi get() {
    // Lookups run cache first, then builder, then context. An exception in any of them stops the
    // call before the module runs.
    return provideRetailApi(module, cacheProvider.get(), okHttpProvider.get(), contextProvider.get());
  }

  public static HiltSingletonModule_ProvideRetailApiFactory create(HiltSingletonModule module, Provider<Cache> cacheProvider, Provider<OkHttpClient.Builder> okHttpProvider, Provider<Context> contextProvider) {
    return new HiltSingletonModule_ProvideRetailApiFactory(module, cacheProvider, okHttpProvider, contextProvider);
  }

  public static RetailApi provideRetailApi(HiltSingletonModule instance, Cache cache, OkHttpClient.Builder okHttp, Context context) {
    // A NullPointerException results if provideRetailApi returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideRetailApi(cache, okHttp, context));
  }
}
