/*
 * A component implements this to inject fields into a MatchSummaryFragment.
 */
package com.cylano.official.match_center.pages.summary;

public interface MatchSummaryFragment_GeneratedInjector {
  void injectMatchSummaryFragment(MatchSummaryFragment matchSummaryFragment);
}
