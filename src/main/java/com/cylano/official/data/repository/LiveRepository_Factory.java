/*
 * Dagger Factory for LiveRepository. Three providers are held, and get() resolves them in API,
 * schedule, exception-transformer order and forwards them to newInstance. That order differs from
 * AccountMenuRepository_Factory, where the schedule provider comes first, so arguments must be
 * kept matched to each constructor.
 */
package com.cylano.official.data.repository;

import com.cylano.official.api.ExceptionTransformers;
import com.cylano.official.api.ScheduleProvider;
import com.cylano.official.api.arsenal.ArsenalApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LiveRepository_Factory implements Factory<LiveRepository> {
  /**
   * Named apiProvider here, though it supplies the same ArsenalApi type that other factories hold
   * as arsenalApiProvider.
   */
  private final Provider<ArsenalApi> apiProvider;

  private final Provider<ScheduleProvider> scheduleProvider;

  private final Provider<ExceptionTransformers> exceptionTransformersProvider;

  public LiveRepository_Factory(Provider<ArsenalApi> apiProvider,
      Provider<ScheduleProvider> scheduleProvider,
      Provider<ExceptionTransformers> exceptionTransformersProvider) {
    this.apiProvider = apiProvider;
    this.scheduleProvider = scheduleProvider;
    this.exceptionTransformersProvider = exceptionTransformersProvider;
  }

  @Override
  public LiveRepository get() {
    // Providers are resolved left to right, so the ArsenalApi is requested before the
    // ScheduleProvider and the ExceptionTransformers.
    return newInstance(apiProvider.get(), scheduleProvider.get(), exceptionTransformersProvider.get());
  }

  public static LiveRepository_Factory create(Provider<ArsenalApi> apiProvider,
      Provider<ScheduleProvider> scheduleProvider,
      Provider<ExceptionTransformers> exceptionTransformersProvider) {
    return new LiveRepository_Factory(apiProvider, scheduleProvider, exceptionTransformersProvider);
  }

  public static LiveRepository newInstance(ArsenalApi api, ScheduleProvider scheduleProvider,
      ExceptionTransformers exceptionTransformers) {
    return new LiveRepository(api, scheduleProvider, exceptionTransformers);
  }
}
