/*
 * Declares the single callback through which a NewsDetailActivity receives its injected members.
 */
package com.cylano.official.news.detail;

public interface NewsDetailActivity_GeneratedInjector {
  void injectNewsDetailActivity(NewsDetailActivity newsDetailActivity);
}
