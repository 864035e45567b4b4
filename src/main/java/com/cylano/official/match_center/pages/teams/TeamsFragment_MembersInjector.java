/*
 * Sets the teamsViewModel field of an existing TeamsFragment from a provider. create wraps the
 * provider, and injectMembers fetches one view model per call and hands it to the static setter.
 */
package com.cylano.official.match_center.pages.teams;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TeamsFragment_MembersInjector implements MembersInjector<TeamsFragment> {
  private final Provider<TeamsViewModel> teamsViewModelProvider;

  public TeamsFragment_MembersInjector(Provider<TeamsViewModel> teamsViewModelProvider) {
    this.teamsViewModelProvider = teamsViewModelProvider;
  }

  public static MembersInjector<TeamsFragment> create(
      Provider<TeamsViewModel> teamsViewModelProvider) {
    return new TeamsFragment_MembersInjector(teamsViewModelProvider);
  }

  @Override
  public void injectMembers(TeamsFragment instance) {
    // A fresh get() runs on every injectMembers call, so whether two fragments share one view
    // model depends only on how the provider is scoped.
    injectTeamsViewModel(instance, teamsViewModelProvider.get());
  }

  public static void injectTeamsViewModel(TeamsFragment instance,
      TeamsViewModel teamsViewModel) {
    // The direct field write needs teamsViewModel to be visible from this package, so it cannot be
    // private.
    instance.teamsViewModel = teamsViewModel;
  }
}
