/*
 * A component implements this to inject fields into a MatchStatsFragment.
 */
package com.cylano.official.match_center.pages.stats;

public interface MatchStatsFragment_GeneratedInjector {
  void injectMatchStatsFragment(MatchStatsFragment matchStatsFragment);
}
