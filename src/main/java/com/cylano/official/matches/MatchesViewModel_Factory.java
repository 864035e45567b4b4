/*
 * Builds MatchesViewModel instances from three providers: a match repository, a league table
 * repository and a Context. get fetches one value from each provider per call and delegates to
 * newInstance, which runs the constructor. The static create and newInstance let callers build a
 * factory or a view model directly.
 */
package com.cylano.official.matches;

import android.content.Context;

import com.cylano.official.data.repository.LeagueTableRepository;
import com.cylano.official.data.repository.MatchRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MatchesViewModel_Factory implements Factory<MatchesViewModel> {
  private final Provider<MatchRepository> matchRepositoryProvider;

  private final Provider<LeagueTableRepository> leagueTableRepositoryProvider;

  /**
   * Whatever Context the graph binds here is passed straight into the constructor as its
   * appContext argument.
   */
  private final Provider<Context> appContextProvider;

  public MatchesViewModel_Factory(Provider<MatchRepository> matchRepositoryProvider,
      Provider<LeagueTableRepository> leagueTableRepositoryProvider,
      Provider<Context> appContextProvider) {
    this.matchRepositoryProvider = matchRepositoryProvider;
    this.leagueTableRepositoryProvider = leagueTableRepositoryProvider;
    this.appContextProvider = appContextProvider;
  }

  @Override
  public MatchesViewModel get() {
    // Providers are queried in argument order: match repository, then league table repository,
    // then context. A new view model is built on every call.
    return newInstance(matchRepositoryProvider.get(), leagueTableRepositoryProvider.get(), appContextProvider.get());
  }

  public static MatchesViewModel_Factory create(
      Provider<MatchRepository> matchRepositoryProvider,
      Provider<LeagueTableRepository> leagueTableRepositoryProvider,
      Provider<Context> appContextProvider) {
    return new MatchesViewModel_Factory(matchRepositoryProvider, leagueTableRepositoryProvider, appContextProvider);
  }

  public static MatchesViewModel newInstance(MatchRepository matchRepository,
      LeagueTableRepository leagueTableRepository, Context appContext) {
    return new MatchesViewModel(matchRepository, leagueTableRepository, appContext);
  }
}
