/*
 * Builds HomeViewModel instances for Dagger from five dependencies: live, match, live-match and
 * sponsor repositories plus an ArsenalUserDao. The providers are stored at construction. Each get
 * call pulls one value from every provider and hands them to newInstance, which calls the
 * HomeViewModel constructor. Nothing is cached, so every get yields a new view model.
 */
package com.cylano.official.home;

import com.cylano.official.data.repository.LiveRepository;
import com.cylano.official.data.repository.MatchLiveRepository;
import com.cylano.official.data.repository.MatchRepository;
import com.cylano.official.data.repository.SponsorRepository;
import com.cylano.official.data.room_database.ArsenalUserDao;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HomeViewModel_Factory implements Factory<HomeViewModel> {
  private final Provider<LiveRepository> liveRepositoryProvider;

  private final Provider<MatchRepository> matchRepositoryProvider;

  private final Provider<MatchLiveRepository> matchLiveRepositoryProvider;

  private final Provider<SponsorRepository> sponsorRepositoryProvider;

  private final Provider<ArsenalUserDao> arsenalUserDaoProvider;

  public HomeViewModel_Factory(Provider<LiveRepository> liveRepositoryProvider,
      Provider<MatchRepository> matchRepositoryProvider,
      Provider<MatchLiveRepository> matchLiveRepositoryProvider,
      Provider<SponsorRepository> sponsorRepositoryProvider,
      Provider<ArsenalUserDao> arsenalUserDaoProvider) {
    this.liveRepositoryProvider = liveRepositoryProvider;
    this.matchRepositoryProvider = matchRepositoryProvider;
    this.matchLiveRepositoryProvider = matchLiveRepositoryProvider;
    this.sponsorRepositoryProvider = sponsorRepositoryProvider;
    this.arsenalUserDaoProvider = arsenalUserDaoProvider;
  }

  @Override
  public HomeViewModel get() {
    // Providers are read left to right in constructor-parameter order. If any of them throws, the
    // build stops before HomeViewModel is created.
    return newInstance(liveRepositoryProvider.get(), matchRepositoryProvider.get(), matchLiveRepositoryProvider.get(), sponsorRepositoryProvider.get(), arsenalUserDaoProvider.get());
  }

  public static HomeViewModel_Factory create(Provider<LiveRepository> liveRepositoryProvider,
      Provider<MatchRepository> matchRepositoryProvider,
      Provider<MatchLiveRepository> matchLiveRepositoryProvider,
      Provider<SponsorRepository> sponsorRepositoryProvider,
      Provider<ArsenalUserDao> arsenalUserDaoProvider) {
    return new HomeViewModel_Factory(liveRepositoryProvider, matchRepositoryProvider, matchLiveRepositoryProvider, sponsorRepositoryProvider, arsenalUserDaoProvider);
  }

  /**
   * Static and taking plain values, so a caller that already holds the five dependencies can build
   * the view model without wrapping them in providers. The argument order must match
   * HomeViewModel's constructor.
   */
  public static HomeViewModel newInstance(LiveRepository liveRepository,
      MatchRepository matchRepository, MatchLiveRepository matchLiveRepository,
      SponsorRepository sponsorRepository, ArsenalUserDao arsenalUserDao) {
    return new HomeViewModel(liveRepository, matchRepository, matchLiveRepository, sponsorRepository, arsenalUserDao);
  }
}
