/*
 * Creates a RewardsApi through the module's provideRewardsApi method from an OkHttpClient.Builder
 * and a Context. Like the PassApi factory, it takes no Cache. The GigyaHelper factory in this
 * package accepts a Provider<RewardsApi> among its inputs.
 */
package com.cylano.official.global;

import android.content.Context;

import com.cylano.official.api.arsenal.RewardsApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

/**
 * Supplies RewardsApi from the module. It keeps no instance of its own, so every get() runs the
 * module method again.
 */
public final class HiltSingletonModule_ProvideRewardsApiFactory implements Factory<RewardsApi> {
  private final HiltSingletonModule module;

  /**
   * Asked for a builder on every get(), and the builder is passed to the module unbuilt.
   */
  private final Provider<OkHttpClient.Builder> okHttpProvider;

  private final Provider<Context> contextProvider;

  public HiltSingletonModule_ProvideRewardsApiFactory(HiltSingletonModule module, Provider<OkHttpClient.Builder> okHttpProvider, Provider<Context> contextProvider) {
    this.module = module;
    this.okHttpProvider = okHttpProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public RewardsApi get() {
    // The builder is fetched before the context.
    return provideRewardsApi(module, okHttpProvider.get(), contextProvider.get());
  }

  public static HiltSingletonModule_ProvideRewardsApiFactory create(HiltSingletonModule module, Provider<OkHttpClient.Builder> okHttpProvider, Provider<Context> contextProvider) {
    return new HiltSingletonModule_ProvideRewardsApiFactory(module, okHttpProvider, contextProvider);
  }

  public static RewardsApi provideRewardsApi(HiltSingletonModule instance, OkHttpClient.Builder okHttp, Context context) {
    // A null RewardsApi from the module is rejected with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideRewardsApi(okHttp, context));
  }
}
