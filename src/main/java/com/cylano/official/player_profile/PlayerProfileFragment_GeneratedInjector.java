/*
 * Contract the component uses to inject dependencies into PlayerProfileFragment.
 */
package com.cylano.official.player_profile;

public interface PlayerProfileFragment_GeneratedInjector {
  void injectPlayerProfileFragment(PlayerProfileFragment playerProfileFragment);
}
