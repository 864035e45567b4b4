/*
 * Fills the viewModel field of a FirstTeamFragment with a FirstTeamViewModel taken from a
 * provider.
 */
package com.cylano.official.team;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class FirstTeamFragment_MembersInjector implements MembersInjector<FirstTeamFragment> {
  // Source of the view model; asked once for each injectMembers call.
  private final Provider<FirstTeamViewModel> viewModelProvider;

  public FirstTeamFragment_MembersInjector(Provider<FirstTeamViewModel> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<FirstTeamFragment> create(
      Provider<FirstTeamViewModel> viewModelProvider) {
    return new FirstTeamFragment_MembersInjector(viewModelProvider);
  }

  @Override
  public void injectMembers(FirstTeamFragment instance) {
    // A fresh get on every call, so whether fragments share one view model depends on what the
    // provider returns.
    injectViewModel(instance, viewModelProvider.get());
  }

  public static void injectViewModel(FirstTeamFragment instance, FirstTeamViewModel viewModel) {
    instance.viewModel = viewModel;
  }
}
