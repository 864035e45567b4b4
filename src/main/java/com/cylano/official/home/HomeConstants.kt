/*
 * Compile-time constants for the home screen: the injuries module's count and grid values, and
 * three event label strings; const val inlines them at each use.
 */
package com.cylano.official.home

const val MODULE_INJURIES_COUNT = 2
const val MODULE_INJURIES_GRID_MOBILE = 1
const val MODULE_INJURIES_GRID_TABLET = 2

const val EVENT_LIVE_MATCH = "Live Match Coverage"
const val EVENT_PRESS_CONFERENCE = "Press Conference"
const val EVENT_OTHER = "Other"
