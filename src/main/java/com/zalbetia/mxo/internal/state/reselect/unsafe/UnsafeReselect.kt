package com.zalbetia.mxo.internal.state.reselect.unsafe

import com.zalbetia.mxo.internal.state.reselect.Memo
import com.zalbetia.mxo.internal.state.reselect.Selector

/*
 * Unsafe selectors: the compute function gets its inputs as selected, nulls included, and
 * must handle them itself; its exceptions reach the caller. Results are cached for the last
 * inputs.
 */

fun <S, I1, R> createUnsafeSelector(
    selector1: (S?) -> I1,
    compute: (I1) -> R,
): Selector<S, R> {
    val memo = Memo<R>()
    return { state ->
        val args = listOf<Any?>(selector1(state))
        @Suppress("UNCHECKED_CAST")
        memo.get(args) { (compute as (Any?) -> R)(args[0]) }
    }
}

fun <S, I1, I2, R> createUnsafeSelector(
    selector1: (S?) -> I1,
    selector2: (S?) -> I2,
    compute: (I1, I2) -> R,
): Selector<S, R> {
    val memo = Memo<R>()
    return { state ->
        val args = listOf<Any?>(selector1(state), selector2(state))
        @Suppress("UNCHECKED_CAST")
        memo.get(args) { (compute as (Any?, Any?) -> R)(args[0], args[1]) }
    }
}

fun <S, I1, I2, I3, R> createUnsafeSelector(
    selector1: (S?) -> I1,
    selector2: (S?) -> I2,
    selector3: (S?) -> I3,
    compute: (I1, I2, I3) -> R,
): Selector<S, R> {
    val memo = Memo<R>()
    return { state ->
        val args = listOf<Any?>(selector1(state), selector2(state), selector3(state))
        @Suppress("UNCHECKED_CAST")
        memo.get(args) { (compute as (Any?, Any?, Any?) -> R)(args[0], args[1], args[2]) }
    }
}

fun <S, I1, I2, I3, I4, R> createUnsafeSelector(
    selector1: (S?) -> I1,
    selector2: (S?) -> I2,
    selector3: (S?) -> I3,
    selector4: (S?) -> I4,
    compute: (I1, I2, I3, I4) -> R,
): Selector<S, R> {
    val memo = Memo<R>()
    return { state ->
        val args = listOf<Any?>(selector1(state), selector2(state), selector3(state), selector4(state))
        @Suppress("UNCHECKED_CAST")
        memo.get(args) { (compute as (Any?, Any?, Any?, Any?) -> R)(args[0], args[1], args[2], args[3]) }
    }
}

fun <S, I1, I2, I3, I4, I5, R> createUnsafeSelector(
    selector1: (S?) -> I1,
    selector2: (S?) -> I2,
    selector3: (S?) -> I3,
    selector4: (S?) -> I4,
    selector5: (S?) -> I5,
    compute: (I1, I2, I3, I4, I5) -> R,
): Selector<S, R> {
    val memo = Memo<R>()
    return { state ->
        val args = listOf<Any?>(selector1(state), selector2(state), selector3(state), selector4(state), selector5(state))
        @Suppress("UNCHECKED_CAST")
        memo.get(args) { (compute as (Any?, Any?, Any?, Any?, Any?) -> R)(args[0], args[1], args[2], args[3], args[4]) }
    }
}

/** Extension form of the one-input [createUnsafeSelector]. */
@JvmName("createUnsafeSelectorFrom")
fun <S, I1, R> ((S?) -> I1).createUnsafeSelector(compute: (I1) -> R): Selector<S, R> =
    createUnsafeSelector(this, compute)

/**
 * Like [createUnsafeSelector] but without a cache, for results that can change while the inputs
 * stay the same (such as an object behind a weak reference).
 */
fun <S, I1, R> createUnsafeSelectorNonCached(
    selector1: (S?) -> I1,
    compute: (I1) -> R,
): Selector<S, R> = { state -> compute(selector1(state)) }
