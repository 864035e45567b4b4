/*
 * Builds MatchCenterViewModel objects from five providers: an ArsenalApi, a MatchLiveRepository, a
 * MatchRepository, a ScheduleProvider and a LiveRepository. create only wraps the providers in a
 * factory. get takes one value from each provider at call time and hands them to newInstance,
 * which calls the constructor in that fixed order. Because providers are kept rather than values,
 * each get may receive new or shared objects, depending on how each provider supplies them.
 */
package com.cylano.official.match_center;

import com.cylano.official.api.ScheduleProvider;
import com.cylano.official.api.arsenal.ArsenalApi;
import com.cylano.official.data.repository.LiveRepository;
import com.cylano.official.data.repository.MatchLiveRepository;
import com.cylano.official.data.repository.MatchRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MatchCenterViewModel_Factory implements Factory<MatchCenterViewModel> {
  /**
   * Each field stores a provider, not a value, so lookup is put off until get runs.
   */
  private final Provider<ArsenalApi> arsenalApiProvider;

  private final Provider<MatchLiveRepository> matchLiveRepositoryProvider;

  private final Provider<MatchRepository> matchRepositoryProvider;

  private final Provider<ScheduleProvider> scheduleProvider;

  private final Provider<LiveRepository> liveRepositoryProvider;

  public MatchCenterViewModel_Factory(Provider<ArsenalApi> arsenalApiProvider,
      Provider<MatchLiveRepository> matchLiveRepositoryProvider,
      Provider<MatchRepository> matchRepositoryProvider,
      Provider<ScheduleProvider> scheduleProvider,
      Provider<LiveRepository> liveRepositoryProvider) {
    this.arsenalApiProvider = arsenalApiProvider;
    this.matchLiveRepositoryProvider = matchLiveRepositoryProvider;
    this.matchRepositoryProvider = matchRepositoryProvider;
    this.scheduleProvider = scheduleProvider;
    this.liveRepositoryProvider = liveRepositoryProvider;
  }

  @Override
  public MatchCenterViewModel get() {
    // All five providers are resolved again on every call, and nothing is cached in this class. If
    // any provider throws, no view model is built.
    return newInstance(arsenalApiProvider.get(), matchLiveRepositoryProvider.get(), matchRepositoryProvider.get(), scheduleProvider.get(), liveRepositoryProvider.get());
  }

  public static MatchCenterViewModel_Factory create(Provider<ArsenalApi> arsenalApiProvider,
      Provider<MatchLiveRepository> matchLiveRepositoryProvider,
      Provider<MatchRepository> matchRepositoryProvider,
      Provider<ScheduleProvider> scheduleProvider, Provider<LiveRepository> liveRepositoryProvider) {
    return new MatchCenterViewModel_Factory(arsenalApiProvider, matchLiveRepositoryProvider, matchRepositoryProvider, scheduleProvider, liveRepositoryProvider);
  }

  /**
   * This static route lets a caller that already holds the five objects build the view model
   * without a factory instance.
   */
  public static MatchCenterViewModel newInstance(ArsenalApi arsenalApi,
      MatchLiveRepository matchLiveRepository, MatchRepository matchRepository,
      ScheduleProvider scheduleProvider, LiveRepository liveRepository) {
    return new MatchCenterViewModel(arsenalApi, matchLiveRepository, matchRepository, scheduleProvider, liveRepository);
  }
}
