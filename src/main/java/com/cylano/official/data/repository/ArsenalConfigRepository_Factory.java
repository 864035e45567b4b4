/*
 * Dagger Factory for ArsenalConfigRepository that pairs a Context provider with an ArsenalApi
 * provider; get() resolves both, Context first, and passes them to newInstance, which calls the
 * constructor in that same order.
 */
package com.cylano.official.data.repository;

import android.content.Context;

import com.cylano.official.api.arsenal.ArsenalApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ArsenalConfigRepository_Factory implements Factory<ArsenalConfigRepository> {
  private final Provider<Context> contextProvider;

  private final Provider<ArsenalApi> arsenalApiProvider;

  public ArsenalConfigRepository_Factory(Provider<Context> contextProvider,
      Provider<ArsenalApi> arsenalApiProvider) {
    this.contextProvider = contextProvider;
    this.arsenalApiProvider = arsenalApiProvider;
  }

  @Override
  public ArsenalConfigRepository get() {
    // Builds a new repository on every call; the factory keeps no instance between calls.
    return newInstance(contextProvider.get(), arsenalApiProvider.get());
  }

  public static ArsenalConfigRepository_Factory create(Provider<Context> contextProvider,
      Provider<ArsenalApi> arsenalApiProvider) {
    return new ArsenalConfigRepository_Factory(contextProvider, arsenalApiProvider);
  }

  /**
   * Static, so callers that already hold both values can build the repository without a factory.
   */
  public static ArsenalConfigRepository newInstance(Context context, ArsenalApi arsenalApi) {
    return new ArsenalConfigRepository(context, arsenalApi);
  }
}
