/*
 * Selects which layout and span rules NewsListAdapter applies to each position.
 */
package com.cylano.official.news.category

enum class NewsListAdapterType { MATCH_NEWS, LATEST_NEWS, NEWS }
