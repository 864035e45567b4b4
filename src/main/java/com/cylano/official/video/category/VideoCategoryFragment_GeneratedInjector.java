/*
 * Declares one void method that receives a VideoCategoryFragment for injection.
 */
package com.cylano.official.video.category;

public interface VideoCategoryFragment_GeneratedInjector {
  void injectVideoCategoryFragment(VideoCategoryFragment videoCategoryFragment);
}
