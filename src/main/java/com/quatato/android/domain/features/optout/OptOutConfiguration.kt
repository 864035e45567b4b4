package com.quatato.android.domain.features.optout

/** The opt-out the app set: out of tracking altogether, and/or out of city and country detection. */
data class OptOutConfiguration(
    val optOut: Boolean = false,
    val optOutCityCountryDetection: Boolean = false,
)
