/*
 * Contract the component uses to inject dependencies into PlayerStatsFragment.
 */
package com.cylano.official.player_profile;

public interface PlayerStatsFragment_GeneratedInjector {
  void injectPlayerStatsFragment(PlayerStatsFragment playerStatsFragment);
}
