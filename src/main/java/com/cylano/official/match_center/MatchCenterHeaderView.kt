package com.cylano.official.match_center

/**
 * Collapsible views use twice the static factor: 3f against 1.5f.
 */
private const val COLLAPSIBLE_VIEWS_ALPHA_FACTOR = 3f

private const val STATIC_VIEWS_ALPHA_FACTOR = 1.5f

/**
 * Private duplicate of the fragment's separator; keep both in step.
 */
private const val SCORE_SEPARATOR = " - "
