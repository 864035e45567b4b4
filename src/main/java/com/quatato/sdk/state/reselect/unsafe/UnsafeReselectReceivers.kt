/*
 * Builds extension selectors for two to five inputs on one private cache helper. Each public
 * function wraps its typed compute in a lambda that takes the inputs as a list and casts each
 * entry back to its type, then hands the receiver and the other selectors to cachedSelector in
 * that order. cachedSelector keeps the previous input list and result in the returned selector's
 * closure, so each returned selector has its own cache, shared by every caller that uses it.
 */
package com.quatato.sdk.state.reselect.unsafe

import com.quatato.sdk.state.reselect.Selector
import com.quatato.sdk.state.reselect.areArgumentsShallowEqual

/**
 * Receiver forms of the many-input unsafe selectors: the receiver is the first input. Like the
 * one-input form they keep one cached result, recomputed when any input differs from the last
 * call's, and allow null inputs and results.
 */
@Suppress("UNCHECKED_CAST")
private fun <T, R> cachedSelector(inputs: List<Selector<T, *>>, compute: (List<Any?>) -> R): Selector<T, R> {
    // Null means no call has happened yet, so the first call always computes, even if every input
    // is null.
    var lastArgs: List<Any?>? = null
    var lastR: R? = null
    return Selector { state ->
        val args = inputs.map { it(state) }
        // Recomputes on the first call, or when areArgumentsShallowEqual rejects the new list
        // against the last one. Otherwise the stored result is returned without calling compute.
        if (lastArgs == null || !areArgumentsShallowEqual(lastArgs!!, args)) {
            lastR = compute(args)
        }
        // Stored even when nothing was recomputed, so the next call compares against the latest
        // inputs.
        lastArgs = args
        // The cast is unchecked, so a null result passes through when R is nullable.
        lastR as R
    }
}

@Suppress("UNCHECKED_CAST")
fun <T, I1, I2, R> Selector<T, I1>.createUnsafeSelector(
    selector2: Selector<T, I2>,
    compute: (I1, I2) -> R,
): Selector<T, R> = cachedSelector(listOf(this, selector2)) { a -> compute(a[0] as I1, a[1] as I2) }

@Suppress("UNCHECKED_CAST")
fun <T, I1, I2, I3, R> Selector<T, I1>.createUnsafeSelector(
    selector2: Selector<T, I2>,
    selector3: Selector<T, I3>,
    compute: (I1, I2, I3) -> R,
): Selector<T, R> = cachedSelector(listOf(this, selector2, selector3)) { a -> compute(a[0] as I1, a[1] as I2, a[2] as I3) }

@Suppress("UNCHECKED_CAST")
fun <T, I1, I2, I3, I4, R> Selector<T, I1>.createUnsafeSelector(
    selector2: Selector<T, I2>,
    selector3: Selector<T, I3>,
    selector4: Selector<T, I4>,
    compute: (I1, I2, I3, I4) -> R,
): Selector<T, R> = cachedSelector(listOf(this, selector2, selector3, selector4)) { a ->
    compute(a[0] as I1, a[1] as I2, a[2] as I3, a[3] as I4)
}

@Suppress("UNCHECKED_CAST")
fun <T, I1, I2, I3, I4, I5, R> Selector<T, I1>.createUnsafeSelector(
    selector2: Selector<T, I2>,
    selector3: Selector<T, I3>,
    selector4: Selector<T, I4>,
    selector5: Selector<T, I5>,
    compute: (I1, I2, I3, I4, I5) -> R,
): Selector<T, R> = cachedSelector(listOf(this, selector2, selector3, selector4, selector5)) { a ->
    compute(a[0] as I1, a[1] as I2, a[2] as I3, a[3] as I4, a[4] as I5)
}
