/*
 * Contract the component uses to inject dependencies into SearchDetailFragment.
 */
package com.cylano.official.search;

public interface SearchDetailFragment_GeneratedInjector {
  void injectSearchDetailFragment(SearchDetailFragment searchDetailFragment);
}
