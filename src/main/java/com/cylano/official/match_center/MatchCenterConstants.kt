/*
 * Shared match-centre values: two update periods, the tab count that MatchCenterFragment uses as
 * its pager's offscreen limit, and string keys.
 */
package com.cylano.official.match_center

const val MATCH_CENTER_UPDATE_PERIOD = 60L
const val LIVE_MATCH_UPDATE_PERIOD = 30000L

const val MATCH_CENTER_TAB_COUNT: Int = 5
const val ARSENAL_TEAM_KEY: String = "ARSENAL_TEAM_KEY"
const val MATCH_KEY: String = "MATCH_KEY"
const val MATCH_LIVE_KEY: String = "MATCH_LIVE_KEY"
const val MATCH_FIXTURE_ID_KEY: String = "FIXTURE_ID_KEY"
const val TABLE_TO_SHOW_FULLSCREEN = "TABLE_TO_SHOW_FULLSCREEN"
