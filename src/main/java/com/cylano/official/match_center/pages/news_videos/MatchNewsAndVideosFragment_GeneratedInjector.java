/*
 * A component implements this to inject fields into a MatchNewsAndVideosFragment.
 */
package com.cylano.official.match_center.pages.news_videos;

public interface MatchNewsAndVideosFragment_GeneratedInjector {
  void injectMatchNewsAndVideosFragment(MatchNewsAndVideosFragment matchNewsAndVideosFragment);
}
