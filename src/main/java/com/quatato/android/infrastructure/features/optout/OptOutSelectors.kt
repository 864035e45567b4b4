/*
 * Derives opt-out answers from the optOutState slice through selectors built on one root. Safe
 * selectors turn a missing slice into false. Unsafe ones keep the dev overrides nullable, where
 * null means no override. Combined selectors then decide between override and stored value.
 */
@file:JvmName("OptOutSelectors")

package com.quatato.android.infrastructure.features.optout

import com.quatato.android.state.QuatatoState
import com.quatato.mobile.optout.OneOptInOptions
import com.quatato.mobile.optout.OneOptOutConfiguration
import com.quatato.sdk.state.reselect.Selector
import com.quatato.sdk.state.reselect.safe.createSafeSelector
import com.quatato.sdk.state.reselect.unsafe.createUnsafeSelector
import java.util.EnumSet
import com.quatato.mobile.oneOptOutConfiguration

/**
 * Yields null when the state or its slice is absent, and every selector below starts from this.
 */
private val root = Selector<QuatatoState, OptOutState?> { state -> state?.optOutState }

val selectOptOut = createSafeSelector(root) { state ->
    state?.optOut ?: false
}
val selectOptOutCityCountry = createSafeSelector(root) { state ->
    state?.isOptedOutOfCityCountryDetection ?: false
}
val selectIsPersistingOptOut = createSafeSelector(root) { state ->
    state?.isPersistingOptOut ?: false
}
/**
 * Null here means no override was set, which is different from an override of false.
 */
val selectDevOptOut = createUnsafeSelector(root) { state ->
    state?.devOptOut
}
val selectDevOptOutCityCountryDetection = createUnsafeSelector(root) { state ->
    state?.devOptedOutOfCityCountryDetection
}

/**
 * Plain-function entry points that evaluate the combined selectors against a given state.
 */
fun getOptOut(state: QuatatoState) =
    isOptedOut(state)

fun getIsOptedOutOfCityCountryDetection(state: QuatatoState) =
    optedOutOfCityCountryDetection(state)

// A developer override, when set, takes precedence over the stored value.
val isOptedOut = createSafeSelector(
    selectOptOut,
    selectDevOptOut
) { isOptedOut, devOverrideIsOptedOut ->
    devOverrideIsOptedOut ?: isOptedOut
}

// A full opt-out always implies opting out of city/country detection.
val optedOutOfCityCountryDetection = createSafeSelector(
    selectOptOut,
    selectDevOptOut,
    selectOptOutCityCountry,
    selectDevOptOutCityCountryDetection
) { isOptedOut,
    devOverrideIsOptedOut,
    isOptedOutCityCountry,
    devIsOptedOutCityCountry ->
    when {
        // Dev true wins, but dev false cannot clear a stored true. With stored optOut true and dev
        // false, isOptedOut gives false while this gives true.
        devOverrideIsOptedOut == true || isOptedOut -> true
        else -> devIsOptedOutCityCountry ?: isOptedOutCityCountry
    }
}

/**
 * Packs the raw stored and dev values positionally and resolves no overrides.
 */
val optOutState = createSafeSelector(
    selectOptOut,
    selectDevOptOut,
    selectOptOutCityCountry,
    selectDevOptOutCityCountryDetection
) { isOptedOut, devIsOptedOut, isOptedOutCityCountry, devIsOptedOutCityCountry ->
    OptOutState(
        isOptedOut,
        isOptedOutCityCountry,
        devIsOptedOut,
        devIsOptedOutCityCountry
    )
}

/**
 * Gives null without a slice, and reads only the stored values, never the dev overrides.
 */
fun getCurrentOptOutConfiguration(state: QuatatoState): OneOptOutConfiguration? =
    root(state)?.let { optOutState ->
        oneOptOutConfiguration {
            optOut = optOutState.optOut
            // This is an opt-in set, so the flag is inverted: not opted out means
            // CITY_COUNTRY_DETECTION is included, and opted out gives an empty set.
            optInOptions = if (!optOutState.isOptedOutOfCityCountryDetection) {
                EnumSet.of(OneOptInOptions.CITY_COUNTRY_DETECTION)
            } else {
                EnumSet.noneOf(OneOptInOptions::class.java)
            }
        }
    }
