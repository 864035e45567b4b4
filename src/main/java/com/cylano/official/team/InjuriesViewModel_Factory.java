/*
 * Builds InjuriesViewModel objects by pulling a TeamRepository from a provider and passing it to
 * the constructor.
 */
package com.cylano.official.team;

import com.cylano.official.data.repository.TeamRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class InjuriesViewModel_Factory implements Factory<InjuriesViewModel> {
  private final Provider<TeamRepository> teamRepositoryProvider;

  public InjuriesViewModel_Factory(Provider<TeamRepository> teamRepositoryProvider) {
    this.teamRepositoryProvider = teamRepositoryProvider;
  }

  @Override
  public InjuriesViewModel get() {
    // The repository is fetched on every get and never stored in the factory.
    return newInstance(teamRepositoryProvider.get());
  }

  public static InjuriesViewModel_Factory create(
      Provider<TeamRepository> teamRepositoryProvider) {
    return new InjuriesViewModel_Factory(teamRepositoryProvider);
  }

  // Constructs straight from a ready repository, for callers that hold no provider.
  public static InjuriesViewModel newInstance(TeamRepository teamRepository) {
    return new InjuriesViewModel(teamRepository);
  }
}
