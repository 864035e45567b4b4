/*
 * Supplies MinAppVersionRepository objects to Dagger. create wraps three providers, get resolves
 * them, and newInstance calls the constructor with the schedule provider, the API and the
 * exception transformers in that order. The argument order in newInstance has to match the
 * repository constructor's parameter list.
 */
package com.cylano.official.data.repository;

import com.cylano.official.api.ExceptionTransformers;
import com.cylano.official.api.ScheduleProvider;
import com.cylano.official.api.arsenal.ArsenalApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MinAppVersionRepository_Factory implements Factory<MinAppVersionRepository> {
  private final Provider<ScheduleProvider> scheduleProvider;

  private final Provider<ArsenalApi> arsenalApiProvider;

  private final Provider<ExceptionTransformers> exceptionTransformersProvider;

  public MinAppVersionRepository_Factory(Provider<ScheduleProvider> scheduleProvider,
      Provider<ArsenalApi> arsenalApiProvider,
      Provider<ExceptionTransformers> exceptionTransformersProvider) {
    this.scheduleProvider = scheduleProvider;
    this.arsenalApiProvider = arsenalApiProvider;
    this.exceptionTransformersProvider = exceptionTransformersProvider;
  }

  @Override
  public MinAppVersionRepository get() {
    // Each call resolves all three providers again and builds a new repository. Any
    // single-instance behaviour must come from the scoping of the providers passed in, not from
    // this class.
    return newInstance(scheduleProvider.get(), arsenalApiProvider.get(), exceptionTransformersProvider.get());
  }

  public static MinAppVersionRepository_Factory create(
      Provider<ScheduleProvider> scheduleProvider, Provider<ArsenalApi> arsenalApiProvider,
      Provider<ExceptionTransformers> exceptionTransformersProvider) {
    return new MinAppVersionRepository_Factory(scheduleProvider, arsenalApiProvider, exceptionTransformersProvider);
  }

  public static MinAppVersionRepository newInstance(ScheduleProvider scheduleProvider,
      ArsenalApi arsenalApi, ExceptionTransformers exceptionTransformers) {
    return new MinAppVersionRepository(scheduleProvider, arsenalApi, exceptionTransformers);
  }
}
