/*
 * Builds SponsorRepository instances for dependency injection. The constructor stores three
 * providers, and each get() call pulls one value from each provider and passes them to the
 * repository constructor in a fixed order. create() is the static way to wrap the providers.
 * newInstance() does only the construction, so a caller that already holds the three dependencies
 * can build a repository without providers.
 */
package com.cylano.official.data.repository;

import com.cylano.official.api.ExceptionTransformers;
import com.cylano.official.api.ScheduleProvider;
import com.cylano.official.api.arsenal.ArsenalApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SponsorRepository_Factory implements Factory<SponsorRepository> {
  private final Provider<ScheduleProvider> scheduleProvider;

  private final Provider<ArsenalApi> arsenalApiProvider;

  private final Provider<ExceptionTransformers> exceptionTransformersProvider;

  public SponsorRepository_Factory(Provider<ScheduleProvider> scheduleProvider,
      Provider<ArsenalApi> arsenalApiProvider,
      Provider<ExceptionTransformers> exceptionTransformersProvider) {
    this.scheduleProvider = scheduleProvider;
    this.arsenalApiProvider = arsenalApiProvider;
    this.exceptionTransformersProvider = exceptionTransformersProvider;
  }

  @Override
  public SponsorRepository get() {
    // Every call asks each provider again and returns a new repository; whether the dependencies
    // are shared between repositories depends on how each provider is scoped.
    return newInstance(scheduleProvider.get(), arsenalApiProvider.get(), exceptionTransformersProvider.get());
  }

  public static SponsorRepository_Factory create(Provider<ScheduleProvider> scheduleProvider,
      Provider<ArsenalApi> arsenalApiProvider,
      Provider<ExceptionTransformers> exceptionTransformersProvider) {
    return new SponsorRepository_Factory(scheduleProvider, arsenalApiProvider, exceptionTransformersProvider);
  }

  /**
   * Arguments go straight to SponsorRepository's constructor, so their order must stay schedule
   * provider, API, then exception transformers.
   */
  public static SponsorRepository newInstance(ScheduleProvider scheduleProvider,
      ArsenalApi arsenalApi, ExceptionTransformers exceptionTransformers) {
    return new SponsorRepository(scheduleProvider, arsenalApi, exceptionTransformers);
  }
}
