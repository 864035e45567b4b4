/*
 * Builds TeamRepository instances for dependency injection. The constructor stores three
 * providers, and each get() call pulls one value from each provider and passes them on in a fixed
 * order. create() wraps the providers into a factory. newInstance() is the plain constructor call,
 * so code that already holds the dependencies can use it without providers.
 */
package com.cylano.official.data.repository;

import com.cylano.official.api.ExceptionTransformers;
import com.cylano.official.api.ScheduleProvider;
import com.cylano.official.api.arsenal.ArsenalApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TeamRepository_Factory implements Factory<TeamRepository> {
  private final Provider<ScheduleProvider> scheduleProvider;

  private final Provider<ArsenalApi> arsenalApiProvider;

  private final Provider<ExceptionTransformers> exceptionTransformersProvider;

  public TeamRepository_Factory(Provider<ScheduleProvider> scheduleProvider,
      Provider<ArsenalApi> arsenalApiProvider,
      Provider<ExceptionTransformers> exceptionTransformersProvider) {
    this.scheduleProvider = scheduleProvider;
    this.arsenalApiProvider = arsenalApiProvider;
    this.exceptionTransformersProvider = exceptionTransformersProvider;
  }

  @Override
  public TeamRepository get() {
    // Each call asks every provider again and returns a new repository; sharing of the
    // dependencies is decided by the providers' own scoping.
    return newInstance(scheduleProvider.get(), arsenalApiProvider.get(), exceptionTransformersProvider.get());
  }

  public static TeamRepository_Factory create(Provider<ScheduleProvider> scheduleProvider,
      Provider<ArsenalApi> arsenalApiProvider,
      Provider<ExceptionTransformers> exceptionTransformersProvider) {
    return new TeamRepository_Factory(scheduleProvider, arsenalApiProvider, exceptionTransformersProvider);
  }

  /**
   * Arguments map one-to-one onto TeamRepository's constructor: schedule provider, API, exception
   * transformers.
   */
  public static TeamRepository newInstance(ScheduleProvider scheduleProvider, ArsenalApi arsenalApi,
      ExceptionTransformers exceptionTransformers) {
    return new TeamRepository(scheduleProvider, arsenalApi, exceptionTransformers);
  }
}
