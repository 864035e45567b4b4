/*
 * The one hook a component exposes to inject a UserProfileActivity.
 */
package com.cylano.official.user_profile;

public interface UserProfileActivity_GeneratedInjector {
  void injectUserProfileActivity(UserProfileActivity userProfileActivity);
}
