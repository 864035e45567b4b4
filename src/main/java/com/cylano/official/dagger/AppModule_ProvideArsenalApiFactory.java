/*
 * Creates the API interface by passing an OkHttp Cache and an OkHttpClient.Builder to the module's
 * provideArsenalApi method. get fetches both dependencies from their Providers on every call and
 * then uses the static helper. That helper rejects a null result from the module.
 */
package com.cylano.official.dagger;

import com.cylano.official.api.arsenal.ArsenalApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.Cache;
import okhttp3.OkHttpClient;

public final class AppModule_ProvideArsenalApiFactory implements Factory<ArsenalApi> {
  private final AppModule module;

  private final Provider<Cache> cacheProvider;

  /**
   * The dependency is an unbuilt OkHttpClient.Builder, so the module method receives a client
   * configuration rather than a finished client.
   */
  private final Provider<OkHttpClient.Builder> okHttpClientProvider;

  public AppModule_ProvideArsenalApiFactory(AppModule module, Provider<Cache> cacheProvider,
      Provider<OkHttpClient.Builder> okHttpClientProvider) {
    this.module = module;
    this.cacheProvider = cacheProvider;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public ArsenalApi get() {
    // The cache is resolved before the builder, and both are fetched fresh each time; nothing is
    // cached here.
    return provideArsenalApi(module, cacheProvider.get(), okHttpClientProvider.get());
  }

  public static AppModule_ProvideArsenalApiFactory create(AppModule module,
      Provider<Cache> cacheProvider, Provider<OkHttpClient.Builder> okHttpClientProvider) {
    return new AppModule_ProvideArsenalApiFactory(module, cacheProvider, okHttpClientProvider);
  }

  public static ArsenalApi provideArsenalApi(AppModule instance, Cache cache,
      OkHttpClient.Builder okHttpClient) {
    // Throws NullPointerException if the module's provideArsenalApi returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideArsenalApi(cache, okHttpClient));
  }
}
