/*
 * A component implements this to inject fields into a MatchCenterFragment.
 */
package com.cylano.official.match_center;

public interface MatchCenterFragment_GeneratedInjector {
  void injectMatchCenterFragment(MatchCenterFragment matchCenterFragment);
}
