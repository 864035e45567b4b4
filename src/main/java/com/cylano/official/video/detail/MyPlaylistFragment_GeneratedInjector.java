/*
 * Declares the one call that injects a MyPlaylistFragment's dependencies.
 */
package com.cylano.official.video.detail;

public interface MyPlaylistFragment_GeneratedInjector {
  void injectMyPlaylistFragment(MyPlaylistFragment myPlaylistFragment);
}
