/*
 * Declares the single callback through which a NewsFragment receives its injected members.
 */
package com.cylano.official.news;

public interface NewsFragment_GeneratedInjector {
  void injectNewsFragment(NewsFragment newsFragment);
}
