/*
 * Declares the one call that injects a VideoDetailActivity's dependencies.
 */
package com.cylano.official.video.detail;

public interface VideoDetailActivity_GeneratedInjector {
  void injectVideoDetailActivity(VideoDetailActivity videoDetailActivity);
}
