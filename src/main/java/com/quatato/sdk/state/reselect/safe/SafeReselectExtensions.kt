package com.quatato.sdk.state.reselect.safe

import com.quatato.sdk.state.reselect.Selector

/**
 * Receiver forms of the one-input selectors, so a selector can be derived from another with
 * `parent.createSafeSelector { ... }`.
 */
fun <T, I, R : Any> Selector<T, I>.createSafeSelector(compute: (input: I) -> R): Selector<T, R> =
    createSafeSelector(this, compute)

fun <T, I, R> Selector<T, I>.createSafeSelectorNonCached(compute: (input: I) -> R): Selector<T, R> =
    createSafeSelectorNonCached(this, compute)
