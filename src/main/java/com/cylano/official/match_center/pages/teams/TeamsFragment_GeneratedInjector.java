package com.cylano.official.match_center.pages.teams;

/** Generated injector for {@link com.cylano.official.match_center.pages.teams.TeamsFragment}. */
public interface TeamsFragment_GeneratedInjector {
  /**
   * The generated fragment component implements this; calling it fills the fragment's injected
   * fields.
   */
  void injectTeamsFragment(TeamsFragment teamsFragment);
}
