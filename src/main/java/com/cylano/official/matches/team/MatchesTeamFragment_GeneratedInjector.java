package com.cylano.official.matches.team;

/** Generated injector for {@link com.cylano.official.matches.team.MatchesTeamFragment}. */
public interface MatchesTeamFragment_GeneratedInjector {
  /**
   * The fragment component implements this; calling it fills the fragment's injected fields.
   */
  void injectMatchesTeamFragment(MatchesTeamFragment matchesTeamFragment);
}
