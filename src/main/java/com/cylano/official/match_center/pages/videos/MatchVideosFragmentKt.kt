/*
 * Holds the analytics page name, page title and fixture key strings for match videos.
 */
@file:JvmName("MatchVideosFragmentKt")

package com.cylano.official.match_center.pages.videos

private const val ANALYTICS_PAGE_NAME = "match_centre"

private const val ANALYTICS_PAGE_TITLE = "match_video"

private const val ANALYTICS_FIXTURE_KEY = "Fixture"
