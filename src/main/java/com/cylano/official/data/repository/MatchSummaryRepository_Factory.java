/*
 * Dagger Factory for MatchSummaryRepository. Besides the API, exception-transformer and schedule
 * providers, it takes a provider of MatchLiveRepository, so one repository is built on top of
 * another. get() resolves the four providers in constructor order and passes them to newInstance.
 */
package com.cylano.official.data.repository;

import com.cylano.official.api.ExceptionTransformers;
import com.cylano.official.api.ScheduleProvider;
import com.cylano.official.api.arsenal.ArsenalApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MatchSummaryRepository_Factory implements Factory<MatchSummaryRepository> {
  private final Provider<ArsenalApi> arsenalApiProvider;

  private final Provider<ExceptionTransformers> exceptionTransformersProvider;

  /**
   * If this provider is backed by MatchLiveRepository_Factory, each get() below also triggers that
   * factory's five provider calls, so one summary repository costs nine provider requests in total
   * (four here plus five there).
   */
  private final Provider<MatchLiveRepository> matchLiveRepositoryProvider;

  private final Provider<ScheduleProvider> scheduleProvider;

  public MatchSummaryRepository_Factory(Provider<ArsenalApi> arsenalApiProvider,
      Provider<ExceptionTransformers> exceptionTransformersProvider,
      Provider<MatchLiveRepository> matchLiveRepositoryProvider,
      Provider<ScheduleProvider> scheduleProvider) {
    this.arsenalApiProvider = arsenalApiProvider;
    this.exceptionTransformersProvider = exceptionTransformersProvider;
    this.matchLiveRepositoryProvider = matchLiveRepositoryProvider;
    this.scheduleProvider = scheduleProvider;
  }

  @Override
  public MatchSummaryRepository get() {
    // Resolved left to right: the MatchLiveRepository is requested third, after the API and
    // exception transformers and before the ScheduleProvider.
    return newInstance(arsenalApiProvider.get(), exceptionTransformersProvider.get(), matchLiveRepositoryProvider.get(), scheduleProvider.get());
  }

  public static MatchSummaryRepository_Factory create(Provider<ArsenalApi> arsenalApiProvider,
      Provider<ExceptionTransformers> exceptionTransformersProvider,
      Provider<MatchLiveRepository> matchLiveRepositoryProvider,
      Provider<ScheduleProvider> scheduleProvider) {
    return new MatchSummaryRepository_Factory(arsenalApiProvider, exceptionTransformersProvider, matchLiveRepositoryProvider, scheduleProvider);
  }

  public static MatchSummaryRepository newInstance(ArsenalApi arsenalApi,
      ExceptionTransformers exceptionTransformers, MatchLiveRepository matchLiveRepository,
      ScheduleProvider scheduleProvider) {
    return new MatchSummaryRepository(arsenalApi, exceptionTransformers, matchLiveRepository, scheduleProvider);
  }
}
