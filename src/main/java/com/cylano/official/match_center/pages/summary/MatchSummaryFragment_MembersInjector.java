/*
 * Fills two fields of a MatchSummaryFragment, matchSummaryViewModel and gigyaHelper. injectMembers
 * takes one value from each provider and assigns them through the static setters, view model
 * first. The setters can also be called directly with ready objects.
 */
package com.cylano.official.match_center.pages.summary;

import com.cylano.official.user_profile.GigyaHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MatchSummaryFragment_MembersInjector implements MembersInjector<MatchSummaryFragment> {
  private final Provider<MatchSummaryViewModel> matchSummaryViewModelProvider;

  private final Provider<GigyaHelper> gigyaHelperProvider;

  public MatchSummaryFragment_MembersInjector(
      Provider<MatchSummaryViewModel> matchSummaryViewModelProvider,
      Provider<GigyaHelper> gigyaHelperProvider) {
    this.matchSummaryViewModelProvider = matchSummaryViewModelProvider;
    this.gigyaHelperProvider = gigyaHelperProvider;
  }

  public static MembersInjector<MatchSummaryFragment> create(
      Provider<MatchSummaryViewModel> matchSummaryViewModelProvider,
      Provider<GigyaHelper> gigyaHelperProvider) {
    return new MatchSummaryFragment_MembersInjector(matchSummaryViewModelProvider, gigyaHelperProvider);
  }

  @Override
  public void injectMembers(MatchSummaryFragment instance) {
    // If the GigyaHelper provider throws, the view model field is already set while gigyaHelper
    // keeps its previous value.
    injectMatchSummaryViewModel(instance, matchSummaryViewModelProvider.get());
    injectGigyaHelper(instance, gigyaHelperProvider.get());
  }

  public static void injectMatchSummaryViewModel(MatchSummaryFragment instance,
      MatchSummaryViewModel matchSummaryViewModel) {
    // This is a plain field assignment, so a null argument is stored as it is.
    instance.matchSummaryViewModel = matchSummaryViewModel;
  }

  public static void injectGigyaHelper(MatchSummaryFragment instance, GigyaHelper gigyaHelper) {
    instance.gigyaHelper = gigyaHelper;
  }
}
