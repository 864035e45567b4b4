/*
 * Builds memoized selectors of one to seven inputs. Each call runs every input selector, packs the
 * results into a list in selector order, and hands that list to a Memo, which reruns compute only
 * when some input differs by identity from the previous call. The compute lambda is cast to accept
 * nullable arguments, so its non-null parameter types are not checked here. computeSafely turns an
 * exception from compute into a null result. Each built selector owns its own Memo, so two
 * selectors made from the same lambdas cache separately.
 */
package com.zalbetia.mxo.internal.state.reselect.safe

import com.zalbetia.mxo.internal.state.reselect.Memo
import com.zalbetia.mxo.internal.state.reselect.Selector

/*
 * Safe selectors: the compute function reads its inputs as non-null. It is still called when
 * an input is null, and any exception it throws (for example on a null input) makes the
 * selector yield null instead of failing. Results are cached for the last inputs.
 */

@Suppress("UNCHECKED_CAST")
private inline fun <R> computeSafely(block: () -> R): R =
    try {
        // The block is inlined, so compute runs in the caller's frame. Only Exception is caught,
        // so an Error still propagates.
        block()
    } catch (e: Exception) {
        // The cast of null to R is unchecked and does not fail at runtime, so the selector can
        // yield null even when R is declared non-null. Memo caches this null like any other
        // result, so compute is not retried for the same inputs.
        null as R
    }

/**
 * Example: if selector1 returns the same slice object on two calls in a row, compute runs once and
 * the second call gets the cached result. A null slice reaches compute as null, and the result is
 * null if compute throws on it.
 */
fun <S, I1, R> createSafeSelector(
    selector1: (S?) -> I1,
    compute: (I1 & Any) -> R,
): Selector<S, R> {
    // The Memo is captured by the returned lambda, so it lives as long as the selector and is
    // shared by every thread that calls it. Memo.get is synchronized.
    val memo = Memo<R>()
    // The input selectors run on every call, even on a cache hit; only compute is skipped.
    return { state ->
        val args = listOf<Any?>(selector1(state))
        // This cast lets a nullable argument through to a lambda typed for I1 & Any.
        @Suppress("UNCHECKED_CAST")
        memo.get(args) { computeSafely { (compute as (Any?) -> R)(args[0]) } }
    }
}

/**
 * For a cache hit, both inputs must be identical to the last call's; a new object in either input
 * reruns compute.
 */
fun <S, I1, I2, R> createSafeSelector(
    selector1: (S?) -> I1,
    selector2: (S?) -> I2,
    compute: (I1 & Any, I2 & Any) -> R,
): Selector<S, R> {
    val memo = Memo<R>()
    return { state ->
        val args = listOf<Any?>(selector1(state), selector2(state))
        @Suppress("UNCHECKED_CAST")
        memo.get(args) { computeSafely { (compute as (Any?, Any?) -> R)(args[0], args[1]) } }
    }
}

/**
 * compute receives the arguments in the same order as the selectors are given.
 */
fun <S, I1, I2, I3, R> createSafeSelector(
    selector1: (S?) -> I1,
    selector2: (S?) -> I2,
    selector3: (S?) -> I3,
    compute: (I1 & Any, I2 & Any, I3 & Any) -> R,
): Selector<S, R> {
    val memo = Memo<R>()
    return { state ->
        val args = listOf<Any?>(selector1(state), selector2(state), selector3(state))
        @Suppress("UNCHECKED_CAST")
        memo.get(args) { computeSafely { (compute as (Any?, Any?, Any?) -> R)(args[0], args[1], args[2]) } }
    }
}

fun <S, I1, I2, I3, I4, R> createSafeSelector(
    selector1: (S?) -> I1,
    selector2: (S?) -> I2,
    selector3: (S?) -> I3,
    selector4: (S?) -> I4,
    compute: (I1 & Any, I2 & Any, I3 & Any, I4 & Any) -> R,
): Selector<S, R> {
    val memo = Memo<R>()
    return { state ->
        val args = listOf<Any?>(selector1(state), selector2(state), selector3(state), selector4(state))
        @Suppress("UNCHECKED_CAST")
        memo.get(args) { computeSafely { (compute as (Any?, Any?, Any?, Any?) -> R)(args[0], args[1], args[2], args[3]) } }
    }
}

/**
 * An input that is equal but not identical, such as a freshly built list, still counts as changed
 * and reruns compute.
 */
fun <S, I1, I2, I3, I4, I5, R> createSafeSelector(
    selector1: (S?) -> I1,
    selector2: (S?) -> I2,
    selector3: (S?) -> I3,
    selector4: (S?) -> I4,
    selector5: (S?) -> I5,
    compute: (I1 & Any, I2 & Any, I3 & Any, I4 & Any, I5 & Any) -> R,
): Selector<S, R> {
    val memo = Memo<R>()
    return { state ->
        val args = listOf<Any?>(selector1(state), selector2(state), selector3(state), selector4(state), selector5(state))
        @Suppress("UNCHECKED_CAST")
        memo.get(args) { computeSafely { (compute as (Any?, Any?, Any?, Any?, Any?) -> R)(args[0], args[1], args[2], args[3], args[4]) } }
    }
}

fun <S, I1, I2, I3, I4, I5, I6, R> createSafeSelector(
    selector1: (S?) -> I1,
    selector2: (S?) -> I2,
    selector3: (S?) -> I3,
    selector4: (S?) -> I4,
    selector5: (S?) -> I5,
    selector6: (S?) -> I6,
    compute: (I1 & Any, I2 & Any, I3 & Any, I4 & Any, I5 & Any, I6 & Any) -> R,
): Selector<S, R> {
    val memo = Memo<R>()
    return { state ->
        val args = listOf<Any?>(selector1(state), selector2(state), selector3(state), selector4(state), selector5(state), selector6(state))
        @Suppress("UNCHECKED_CAST")
        memo.get(args) { computeSafely { (compute as (Any?, Any?, Any?, Any?, Any?, Any?) -> R)(args[0], args[1], args[2], args[3], args[4], args[5]) } }
    }
}

fun <S, I1, I2, I3, I4, I5, I6, I7, R> createSafeSelector(
    selector1: (S?) -> I1,
    selector2: (S?) -> I2,
    selector3: (S?) -> I3,
    selector4: (S?) -> I4,
    selector5: (S?) -> I5,
    selector6: (S?) -> I6,
    selector7: (S?) -> I7,
    compute: (I1 & Any, I2 & Any, I3 & Any, I4 & Any, I5 & Any, I6 & Any, I7 & Any) -> R,
): Selector<S, R> {
    val memo = Memo<R>()
    return { state ->
        val args = listOf<Any?>(selector1(state), selector2(state), selector3(state), selector4(state), selector5(state), selector6(state), selector7(state))
        @Suppress("UNCHECKED_CAST")
        memo.get(args) { computeSafely { (compute as (Any?, Any?, Any?, Any?, Any?, Any?, Any?) -> R)(args[0], args[1], args[2], args[3], args[4], args[5], args[6]) } }
    }
}

/** Extension form of the one-input [createSafeSelector]. */
@JvmName("createSafeSelectorFrom")
fun <S, I1, R> ((S?) -> I1).createSafeSelector(compute: (I1 & Any) -> R): Selector<S, R> =
    createSafeSelector(this, compute)
