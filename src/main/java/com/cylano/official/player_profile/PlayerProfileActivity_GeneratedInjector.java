/*
 * Contract the component uses to inject dependencies into PlayerProfileActivity.
 */
package com.cylano.official.player_profile;

public interface PlayerProfileActivity_GeneratedInjector {
  void injectPlayerProfileActivity(PlayerProfileActivity playerProfileActivity);
}
