/*
 * Shared values for the news screens: counts, column number and display labels.
 */
package com.cylano.official.news

const val LATEST_NEWS_COUNT = 4
const val newsGridColumns: Int = 3
const val newsAll = "All"
const val preMatch = "PRE-MATCH"
const val yesterday = "Yesterday"
const val today = "Today"
const val postMatch = "POST-MATCH"
