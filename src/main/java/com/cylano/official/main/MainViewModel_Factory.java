/*
 * Creates MainViewModel instances. Each get asks the sponsor, user and API providers for a value
 * and passes the three values to the constructor through newInstance. Every get therefore returns
 * a new view model, built from whatever those providers hand out at that moment.
 */
package com.cylano.official.main;

import com.cylano.official.api.arsenal.ArsenalApi;
import com.cylano.official.data.repository.SponsorRepository;
import com.cylano.official.user_profile.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MainViewModel_Factory implements Factory<MainViewModel> {
  private final Provider<SponsorRepository> sponsorRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<ArsenalApi> arsenalApiProvider;

  public MainViewModel_Factory(Provider<SponsorRepository> sponsorRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider, Provider<ArsenalApi> arsenalApiProvider) {
    this.sponsorRepositoryProvider = sponsorRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.arsenalApiProvider = arsenalApiProvider;
  }

  @Override
  public MainViewModel get() {
    // Providers are resolved in argument order: sponsor, then user, then API. An exception from
    // one leaves the later providers unasked, and no view model is built.
    return newInstance(sponsorRepositoryProvider.get(), userRepositoryProvider.get(), arsenalApiProvider.get());
  }

  public static MainViewModel_Factory create(Provider<SponsorRepository> sponsorRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider, Provider<ArsenalApi> arsenalApiProvider) {
    return new MainViewModel_Factory(sponsorRepositoryProvider, userRepositoryProvider, arsenalApiProvider);
  }

  public static MainViewModel newInstance(SponsorRepository sponsorRepository,
      UserRepository userRepository, ArsenalApi arsenalApi) {
    return new MainViewModel(sponsorRepository, userRepository, arsenalApi);
  }
}
