package com.quatato.android.infrastructure.features.optout

import com.quatato.sdk.logging.SystemCode

/**
 * The user's opt-out: stored values (optOut, isOptedOutOfCityCountryDetection) and the values the
 * app set this session (dev*), which take precedence; plus the fetch and persist progress.
 */
data class OptOutState(
    val optOut: Boolean = false,
    val isOptedOutOfCityCountryDetection: Boolean = false,
    val devOptOut: Boolean? = null,
    val devOptedOutOfCityCountryDetection: Boolean? = null,
    val isFetchingOptOut: Boolean = false,
    val isPersistingOptOut: Boolean = false,
    val fetchOptOutSystemCode: SystemCode? = null,
    val fetchOptOutError: Throwable? = null,
    val persistOptOutSystemCode: SystemCode? = null,
    val persistOptOutError: Throwable? = null,
)
