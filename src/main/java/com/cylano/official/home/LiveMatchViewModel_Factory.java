/*
 * Builds LiveMatchViewModel instances for Dagger from a single MatchLiveRepository provider. get
 * reads the provider and passes the value to newInstance, which calls the constructor, so every
 * get returns a new view model. create and the public constructor only store the provider.
 */
package com.cylano.official.home;

import com.cylano.official.data.repository.MatchLiveRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LiveMatchViewModel_Factory implements Factory<LiveMatchViewModel> {
  private final Provider<MatchLiveRepository> matchLiveRepositoryProvider;

  public LiveMatchViewModel_Factory(
      Provider<MatchLiveRepository> matchLiveRepositoryProvider) {
    this.matchLiveRepositoryProvider = matchLiveRepositoryProvider;
  }

  @Override
  public LiveMatchViewModel get() {
    return newInstance(matchLiveRepositoryProvider.get());
  }

  public static LiveMatchViewModel_Factory create(
      Provider<MatchLiveRepository> matchLiveRepositoryProvider) {
    return new LiveMatchViewModel_Factory(matchLiveRepositoryProvider);
  }

  public static LiveMatchViewModel newInstance(MatchLiveRepository matchLiveRepository) {
    return new LiveMatchViewModel(matchLiveRepository);
  }
}
