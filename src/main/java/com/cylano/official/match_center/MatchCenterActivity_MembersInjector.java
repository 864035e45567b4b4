/*
 * Sets the gigyaHelper field on a MatchCenterActivity. injectMembers takes a value from the
 * provider on each call. The static setter lets a caller assign a ready GigyaHelper without a
 * provider.
 */
package com.cylano.official.match_center;

import com.cylano.official.user_profile.GigyaHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MatchCenterActivity_MembersInjector implements MembersInjector<MatchCenterActivity> {
  private final Provider<GigyaHelper> gigyaHelperProvider;

  public MatchCenterActivity_MembersInjector(Provider<GigyaHelper> gigyaHelperProvider) {
    this.gigyaHelperProvider = gigyaHelperProvider;
  }

  public static MembersInjector<MatchCenterActivity> create(
      Provider<GigyaHelper> gigyaHelperProvider) {
    return new MatchCenterActivity_MembersInjector(gigyaHelperProvider);
  }

  @Override
  public void injectMembers(MatchCenterActivity instance) {
    injectGigyaHelper(instance, gigyaHelperProvider.get());
  }

  public static void injectGigyaHelper(MatchCenterActivity instance, GigyaHelper gigyaHelper) {
    // The field must be at least package-visible for this assignment to compile.
    instance.gigyaHelper = gigyaHelper;
  }
}
