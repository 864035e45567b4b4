/*
 * Implemented by a Hilt component to inject the members of a ContentFragment.
 */
package com.cylano.official.base;

public interface ContentFragment_GeneratedInjector {
  void injectContentFragment(ContentFragment contentFragment);
}
