package com.cylano.official.match_center.pages.summary

/**
 * Top-level and public, so visible outside this file and package.
 */
const val SWRVE_PAGE_NAME = "matches.matches_live_detail"

private const val MATCH_HIGHLIGHTS_COUNT = 2
