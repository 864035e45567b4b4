/*
 * Builds MatchSummaryViewModel objects from a MatchSummaryRepository provider and a UserRepository
 * provider. get resolves both providers on each call and passes them to newInstance. newInstance
 * calls the constructor with the summary repository first and the user repository second. create
 * only wraps the providers.
 */
package com.cylano.official.match_center.pages.summary;

import com.cylano.official.data.repository.MatchSummaryRepository;
import com.cylano.official.user_profile.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MatchSummaryViewModel_Factory implements Factory<MatchSummaryViewModel> {
  private final Provider<MatchSummaryRepository> matchSummaryRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  public MatchSummaryViewModel_Factory(
      Provider<MatchSummaryRepository> matchSummaryRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider) {
    this.matchSummaryRepositoryProvider = matchSummaryRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public MatchSummaryViewModel get() {
    // Two calls to get yield two distinct view models, because newInstance always builds a new
    // one.
    return newInstance(matchSummaryRepositoryProvider.get(), userRepositoryProvider.get());
  }

  public static MatchSummaryViewModel_Factory create(
      Provider<MatchSummaryRepository> matchSummaryRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider) {
    return new MatchSummaryViewModel_Factory(matchSummaryRepositoryProvider, userRepositoryProvider);
  }

  public static MatchSummaryViewModel newInstance(MatchSummaryRepository matchSummaryRepository,
      UserRepository userRepository) {
    return new MatchSummaryViewModel(matchSummaryRepository, userRepository);
  }
}
