/*
 * Builds FixtureRepository instances for Dagger. Each get() call takes one ArsenalApi and one
 * ExceptionTransformers from the held providers and passes them through newInstance to the
 * repository constructor.
 */
package com.cylano.official.data.repository;

import com.cylano.official.api.ExceptionTransformers;
import com.cylano.official.api.arsenal.ArsenalApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FixtureRepository_Factory implements Factory<FixtureRepository> {
  private final Provider<ArsenalApi> arsenalApiProvider;

  private final Provider<ExceptionTransformers> exceptionTransformersProvider;

  public FixtureRepository_Factory(Provider<ArsenalApi> arsenalApiProvider,
      Provider<ExceptionTransformers> exceptionTransformersProvider) {
    this.arsenalApiProvider = arsenalApiProvider;
    this.exceptionTransformersProvider = exceptionTransformersProvider;
  }

  @Override
  public FixtureRepository get() {
    // Both providers are resolved on every call, not when the factory is built. Whether the same
    // objects come back is up to those providers, because this factory caches nothing.
    return newInstance(arsenalApiProvider.get(), exceptionTransformersProvider.get());
  }

  public static FixtureRepository_Factory create(Provider<ArsenalApi> arsenalApiProvider,
      Provider<ExceptionTransformers> exceptionTransformersProvider) {
    return new FixtureRepository_Factory(arsenalApiProvider, exceptionTransformersProvider);
  }

  public static FixtureRepository newInstance(ArsenalApi arsenalApi,
      ExceptionTransformers exceptionTransformers) {
    return new FixtureRepository(arsenalApi, exceptionTransformers);
  }
}
