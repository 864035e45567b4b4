/*
 * Sets the gigyaHelper field on a MatchNewsAndVideosFragment. injectMembers takes a value from the
 * provider, and the static setter also lets a caller assign a ready GigyaHelper without one.
 */
package com.cylano.official.match_center.pages.news_videos;

import com.cylano.official.user_profile.GigyaHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MatchNewsAndVideosFragment_MembersInjector implements MembersInjector<MatchNewsAndVideosFragment> {
  private final Provider<GigyaHelper> gigyaHelperProvider;

  public MatchNewsAndVideosFragment_MembersInjector(Provider<GigyaHelper> gigyaHelperProvider) {
    this.gigyaHelperProvider = gigyaHelperProvider;
  }

  public static MembersInjector<MatchNewsAndVideosFragment> create(
      Provider<GigyaHelper> gigyaHelperProvider) {
    return new MatchNewsAndVideosFragment_MembersInjector(gigyaHelperProvider);
  }

  @Override
  public void injectMembers(MatchNewsAndVideosFragment instance) {
    // A value is requested from the provider on every injection, not once per injector.
    injectGigyaHelper(instance, gigyaHelperProvider.get());
  }

  public static void injectGigyaHelper(MatchNewsAndVideosFragment instance, GigyaHelper gigyaHelper) {
    instance.gigyaHelper = gigyaHelper;
  }
}
