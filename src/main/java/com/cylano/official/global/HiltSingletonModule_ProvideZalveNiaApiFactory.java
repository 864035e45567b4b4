/*
 * Supplies the ZalveNiaApi binding from two inputs, an OkHttpClient.Builder and a Context. get()
 * pulls them from their providers and hands both to the module through the static helper. create()
 * and the constructor only store the module and providers, so nothing is resolved until get()
 * runs.
 */
package com.cylano.official.global;

import android.content.Context;

import com.cylano.official.api.zalvenia.ZalveNiaApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

/**
 * Supplies ZalveNiaApi from the module. It keeps no instance of its own, so every get() runs the
 * module method again.
 */
public final class HiltSingletonModule_ProvideZalveNiaApiFactory implements Factory<ZalveNiaApi> {
  private final HiltSingletonModule module;

  private final Provider<OkHttpClient.Builder> okHttpProvider;

  private final Provider<Context> contextProvider;

  public HiltSingletonModule_ProvideZalveNiaApiFactory(HiltSingletonModule module, Provider<OkHttpClient.Builder> okHttpProvider, Provider<Context> contextProvider) {
    this.module = module;
    this.okHttpProvider = okHttpProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public ZalveNiaApi get() {
    // okHttpProvider is read before contextProvider, and each get() reads both again.
    return provideZalveNiaApi(module, okHttpProvider.get(), contextProvider.get());
  }

  public static HiltSingletonModule_ProvideZalveNiaApiFactory create(HiltSingletonModule module, Provider<OkHttpClient.Builder> okHttpProvider, Provider<Context> contextProvider) {
    return new HiltSingletonModule_ProvideZalveNiaApiFactory(module, okHttpProvider, contextProvider);
  }

  public static ZalveNiaApi provideZalveNiaApi(HiltSingletonModule instance, OkHttpClient.Builder okHttp, Context context) {
    // The module must return a non-null api; checkNotNullFromProvides throws a
    // NullPointerException otherwise.
    return Preconditions.checkNotNullFromProvides(instance.provideZalveNiaApi(okHttp, context));
  }
}
