/*
 * Builds TeamsViewModel instances from a MatchLiveRepository provider. get pulls a repository on
 * each call and passes it to newInstance, which runs the constructor. The static create and
 * newInstance let callers build a factory or a view model without holding an instance.
 */
package com.cylano.official.match_center.pages.teams;

import com.cylano.official.data.repository.MatchLiveRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TeamsViewModel_Factory implements Factory<TeamsViewModel> {
  private final Provider<MatchLiveRepository> matchLiveRepositoryProvider;

  public TeamsViewModel_Factory(Provider<MatchLiveRepository> matchLiveRepositoryProvider) {
    this.matchLiveRepositoryProvider = matchLiveRepositoryProvider;
  }

  @Override
  public TeamsViewModel get() {
    // A new view model is made on every call, so any reuse has to come from the binding's scope.
    return newInstance(matchLiveRepositoryProvider.get());
  }

  public static TeamsViewModel_Factory create(
      Provider<MatchLiveRepository> matchLiveRepositoryProvider) {
    return new TeamsViewModel_Factory(matchLiveRepositoryProvider);
  }

  public static TeamsViewModel newInstance(MatchLiveRepository matchLiveRepository) {
    return new TeamsViewModel(matchLiveRepository);
  }
}
