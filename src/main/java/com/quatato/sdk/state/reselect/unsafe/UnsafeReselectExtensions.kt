package com.quatato.sdk.state.reselect.unsafe

import com.quatato.sdk.state.reselect.Selector

/**
 * Receiver form of the one-input selector, so a selector can be derived from another with
 * `parent.createUnsafeSelector { ... }`.
 */
fun <T : Any, I : Any?, R : Any?> Selector<T, I>.createUnsafeSelector(compute: (arg: I) -> R): Selector<T, R> =
    createUnsafeSelector(this, compute)
