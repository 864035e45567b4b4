/*
 * Declares the single callback through which a NewsCategoryFragment receives its injected members.
 */
package com.cylano.official.news.category;

public interface NewsCategoryFragment_GeneratedInjector {
  void injectNewsCategoryFragment(NewsCategoryFragment newsCategoryFragment);
}
