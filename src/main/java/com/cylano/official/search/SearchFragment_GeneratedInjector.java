/*
 * Contract the component uses to inject dependencies into SearchFragment.
 */
package com.cylano.official.search;

public interface SearchFragment_GeneratedInjector {
  void injectSearchFragment(SearchFragment searchFragment);
}
