/*
 * Dagger Factory for MatchRepository: holds ArsenalApi and ExceptionTransformers providers and, on
 * each get(), resolves both in that order and builds a new repository via newInstance.
 */
package com.cylano.official.data.repository;

import com.cylano.official.api.ExceptionTransformers;
import com.cylano.official.api.arsenal.ArsenalApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MatchRepository_Factory implements Factory<MatchRepository> {
  private final Provider<ArsenalApi> arsenalApiProvider;

  private final Provider<ExceptionTransformers> exceptionTransformersProvider;

  public MatchRepository_Factory(Provider<ArsenalApi> arsenalApiProvider,
      Provider<ExceptionTransformers> exceptionTransformersProvider) {
    this.arsenalApiProvider = arsenalApiProvider;
    this.exceptionTransformersProvider = exceptionTransformersProvider;
  }

  @Override
  public MatchRepository get() {
    // If the ExceptionTransformers provider is backed by ExceptionTransformers_Factory, each call
    // here also gets a brand-new ExceptionTransformers.
    return newInstance(arsenalApiProvider.get(), exceptionTransformersProvider.get());
  }

  public static MatchRepository_Factory create(Provider<ArsenalApi> arsenalApiProvider,
      Provider<ExceptionTransformers> exceptionTransformersProvider) {
    // Returns a new factory wrapping the two providers; it caches neither the providers' results
    // nor the repositories.
    return new MatchRepository_Factory(arsenalApiProvider, exceptionTransformersProvider);
  }

  public static MatchRepository newInstance(ArsenalApi arsenalApi,
      ExceptionTransformers exceptionTransformers) {
    return new MatchRepository(arsenalApi, exceptionTransformers);
  }
}
