/*
 * Declares the one call that injects a VideoPlaylistFragment's dependencies.
 */
package com.cylano.official.video.detail;

public interface VideoPlaylistFragment_GeneratedInjector {
  void injectVideoPlaylistFragment(VideoPlaylistFragment videoPlaylistFragment);
}
