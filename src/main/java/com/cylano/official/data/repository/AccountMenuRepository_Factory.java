/*
 * Dagger Factory for AccountMenuRepository. The constructor stores three providers, and each get()
 * calls all three and passes the results to newInstance in schedule, API, exception-transformer
 * order, which must match the repository constructor. create() is a static shortcut for the
 * constructor.
 */
package com.cylano.official.data.repository;

import com.cylano.official.api.ExceptionTransformers;
import com.cylano.official.api.ScheduleProvider;
import com.cylano.official.api.arsenal.ArsenalApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AccountMenuRepository_Factory implements Factory<AccountMenuRepository> {
  private final Provider<ScheduleProvider> scheduleProvider;

  private final Provider<ArsenalApi> arsenalApiProvider;

  private final Provider<ExceptionTransformers> exceptionTransformersProvider;

  /**
   * Only stores the providers; nothing is requested here, so building the factory never triggers
   * creation of its dependencies.
   */
  public AccountMenuRepository_Factory(Provider<ScheduleProvider> scheduleProvider,
      Provider<ArsenalApi> arsenalApiProvider,
      Provider<ExceptionTransformers> exceptionTransformersProvider) {
    this.scheduleProvider = scheduleProvider;
    this.arsenalApiProvider = arsenalApiProvider;
    this.exceptionTransformersProvider = exceptionTransformersProvider;
  }

  @Override
  public AccountMenuRepository get() {
    // Each call asks every provider once, so two get() calls mean two requests per provider;
    // whether they return the same objects depends on how each provider is bound.
    return newInstance(scheduleProvider.get(), arsenalApiProvider.get(), exceptionTransformersProvider.get());
  }

  public static AccountMenuRepository_Factory create(Provider<ScheduleProvider> scheduleProvider,
      Provider<ArsenalApi> arsenalApiProvider,
      Provider<ExceptionTransformers> exceptionTransformersProvider) {
    return new AccountMenuRepository_Factory(scheduleProvider, arsenalApiProvider, exceptionTransformersProvider);
  }

  public static AccountMenuRepository newInstance(ScheduleProvider scheduleProvider,
      ArsenalApi arsenalApi, ExceptionTransformers exceptionTransformers) {
    return new AccountMenuRepository(scheduleProvider, arsenalApi, exceptionTransformers);
  }
}
