/*
 * A component implements this to inject fields into a MatchCommentaryFragment.
 */
package com.cylano.official.match_center.pages.commentary;

public interface MatchCommentaryFragment_GeneratedInjector {
  void injectMatchCommentaryFragment(MatchCommentaryFragment matchCommentaryFragment);
}
