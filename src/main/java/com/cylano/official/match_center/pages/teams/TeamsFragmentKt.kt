/*
 * Holds string constants for analytics: page names and titles for the live video and match centre
 * views, plus the fixture key.
 */
@file:JvmName("TeamsFragmentKt")

package com.cylano.official.match_center.pages.teams

private const val ANALYTICS_PAGE_NAME_FROM_VIDEO_PLAYER = "Live Video"

private const val ANALYTICS_PAGE_TITLE_FROM_VIDEO_PLAYER = "match_team-livemode"

private const val ANALYTICS_PAGE_NAME_FROM_MATCH_CENTRE = "match_centre"

private const val ANALYTICS_PAGE_TITLE_FROM_MATCH_CENTRE = "match_team"

private const val ANALYTICS_FIXTURE_KEY = "Fixture"
