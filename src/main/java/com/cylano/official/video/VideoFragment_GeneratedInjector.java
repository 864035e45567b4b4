/*
 * Declares one void method that receives a VideoFragment for injection.
 */
package com.cylano.official.video;

public interface VideoFragment_GeneratedInjector {
  void injectVideoFragment(VideoFragment videoFragment);
}
