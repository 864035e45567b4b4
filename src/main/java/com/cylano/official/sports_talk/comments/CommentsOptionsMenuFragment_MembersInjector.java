/*
 * Sets a CommentsOptionsMenuFragment's gigyaHelper field after construction. injectMembers pulls
 * the value from the stored provider and delegates to the static setter, which writes the
 * package-visible field directly.
 */
package com.cylano.official.sports_talk.comments;

import com.cylano.official.user_profile.GigyaHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CommentsOptionsMenuFragment_MembersInjector implements MembersInjector<CommentsOptionsMenuFragment> {
  private final Provider<GigyaHelper> gigyaHelperProvider;

  public CommentsOptionsMenuFragment_MembersInjector(Provider<GigyaHelper> gigyaHelperProvider) {
    this.gigyaHelperProvider = gigyaHelperProvider;
  }

  public static MembersInjector<CommentsOptionsMenuFragment> create(
      Provider<GigyaHelper> gigyaHelperProvider) {
    return new CommentsOptionsMenuFragment_MembersInjector(gigyaHelperProvider);
  }

  @Override
  public void injectMembers(CommentsOptionsMenuFragment instance) {
    // Asks the provider on every call, so sharing depends on how that provider is scoped.
    injectGigyaHelper(instance, gigyaHelperProvider.get());
  }

  public static void injectGigyaHelper(CommentsOptionsMenuFragment instance,
      GigyaHelper gigyaHelper) {
    instance.gigyaHelper = gigyaHelper;
  }
}
