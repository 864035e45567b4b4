package com.cylano.official.match_center

/**
 * A spaced hyphen between the two scores. MatchCenterHeaderView keeps its own copy.
 */
private const val SCORE_SEPARATOR = " - "
