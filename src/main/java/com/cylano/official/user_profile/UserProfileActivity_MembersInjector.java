/*
 * Fills the gigyaHelper field of a UserProfileActivity with a GigyaHelper taken from a provider.
 */
package com.cylano.official.user_profile;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class UserProfileActivity_MembersInjector implements MembersInjector<UserProfileActivity> {
  // Source of the helper; asked once for each injectMembers call.
  private final Provider<GigyaHelper> gigyaHelperProvider;

  public UserProfileActivity_MembersInjector(Provider<GigyaHelper> gigyaHelperProvider) {
    this.gigyaHelperProvider = gigyaHelperProvider;
  }

  public static MembersInjector<UserProfileActivity> create(
      Provider<GigyaHelper> gigyaHelperProvider) {
    return new UserProfileActivity_MembersInjector(gigyaHelperProvider);
  }

  @Override
  public void injectMembers(UserProfileActivity instance) {
    // A fresh get on every call, so whether activities share one helper depends on what the
    // provider returns.
    injectGigyaHelper(instance, gigyaHelperProvider.get());
  }

  public static void injectGigyaHelper(UserProfileActivity instance, GigyaHelper gigyaHelper) {
    instance.gigyaHelper = gigyaHelper;
  }
}
