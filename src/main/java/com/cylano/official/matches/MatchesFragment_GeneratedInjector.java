package com.cylano.official.matches;

/** Generated injector for {@link com.cylano.official.matches.MatchesFragment}. */
public interface MatchesFragment_GeneratedInjector {
  /**
   * The fragment component implements this; calling it fills the fragment's injected fields.
   */
  void injectMatchesFragment(MatchesFragment matchesFragment);
}
