/*
 * A component implements this to fill a MatchCenterActivity's fields.
 */
package com.cylano.official.match_center;

public interface MatchCenterActivity_GeneratedInjector {
  void injectMatchCenterActivity(MatchCenterActivity matchCenterActivity);
}
