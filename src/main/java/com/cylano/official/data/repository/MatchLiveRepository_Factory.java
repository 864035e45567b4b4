/*
 * Dagger Factory for MatchLiveRepository, which has the most dependencies among these factories,
 * five in all: the ArsenalApi, a ScheduleProvider, ExceptionTransformers, a ModuleFactory and
 * Android Resources. get() resolves all five and passes them to newInstance in the same order as
 * the constructor parameters.
 */
package com.cylano.official.data.repository;

import android.content.res.Resources;

import com.cylano.official.api.ExceptionTransformers;
import com.cylano.official.api.ScheduleProvider;
import com.cylano.official.api.arsenal.ArsenalApi;
import com.cylano.official.match_center.pages.commentary.modules.ModuleFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MatchLiveRepository_Factory implements Factory<MatchLiveRepository> {
  private final Provider<ArsenalApi> arsenalApiProvider;

  private final Provider<ScheduleProvider> scheduleProvider;

  private final Provider<ExceptionTransformers> exceptionTransformersProvider;

  private final Provider<ModuleFactory> moduleFactoryProvider;

  private final Provider<Resources> resourcesProvider;

  /**
   * Keeps references only; none of the five providers is called until get().
   */
  public MatchLiveRepository_Factory(Provider<ArsenalApi> arsenalApiProvider,
      Provider<ScheduleProvider> scheduleProvider,
      Provider<ExceptionTransformers> exceptionTransformersProvider,
      Provider<ModuleFactory> moduleFactoryProvider, Provider<Resources> resourcesProvider) {
    this.arsenalApiProvider = arsenalApiProvider;
    this.scheduleProvider = scheduleProvider;
    this.exceptionTransformersProvider = exceptionTransformersProvider;
    this.moduleFactoryProvider = moduleFactoryProvider;
    this.resourcesProvider = resourcesProvider;
  }

  @Override
  public MatchLiveRepository get() {
    // One get() makes five provider requests; since Resources and ModuleFactory also come through
    // providers, the repository receives whatever those bindings supply at that moment.
    return newInstance(arsenalApiProvider.get(), scheduleProvider.get(), exceptionTransformersProvider.get(), moduleFactoryProvider.get(), resourcesProvider.get());
  }

  public static MatchLiveRepository_Factory create(Provider<ArsenalApi> arsenalApiProvider,
      Provider<ScheduleProvider> scheduleProvider,
      Provider<ExceptionTransformers> exceptionTransformersProvider,
      Provider<ModuleFactory> moduleFactoryProvider, Provider<Resources> resourcesProvider) {
    return new MatchLiveRepository_Factory(arsenalApiProvider, scheduleProvider, exceptionTransformersProvider, moduleFactoryProvider, resourcesProvider);
  }

  /**
   * Arguments are positional, but all five parameter types differ, so swapping two of them would
   * fail to compile rather than wire the wrong value.
   */
  public static MatchLiveRepository newInstance(ArsenalApi arsenalApi,
      ScheduleProvider scheduleProvider, ExceptionTransformers exceptionTransformers,
      ModuleFactory moduleFactory, Resources resources) {
    return new MatchLiveRepository(arsenalApi, scheduleProvider, exceptionTransformers, moduleFactory, resources);
  }
}
