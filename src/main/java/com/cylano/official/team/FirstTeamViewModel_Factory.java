/*
 * Builds FirstTeamViewModel objects by pulling a TeamRepository from a provider and passing it to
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
public final class FirstTeamViewModel_Factory implements Factory<FirstTeamViewModel> {
  private final Provider<TeamRepository> teamRepositoryProvider;

  public FirstTeamViewModel_Factory(Provider<TeamRepository> teamRepositoryProvider) {
    this.teamRepositoryProvider = teamRepositoryProvider;
  }

  @Override
  public FirstTeamViewModel get() {
    // The repository is fetched on every get and never stored in the factory.
    return newInstance(teamRepositoryProvider.get());
  }

  public static FirstTeamViewModel_Factory create(
      Provider<TeamRepository> teamRepositoryProvider) {
    return new FirstTeamViewModel_Factory(teamRepositoryProvider);
  }

  // Constructs straight from a ready repository, for callers that hold no provider.
  public static FirstTeamViewModel newInstance(TeamRepository teamRepository) {
    return new FirstTeamViewModel(teamRepository);
  }
}
