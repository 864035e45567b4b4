/*
 * Builds Selector instances that derive a value from a state of type T. Each one applies one to
 * seven input selectors to the state and passes their results to a compute function. The
 * createUnsafeSelector overloads keep the last arguments and the last result in variables captured
 * by the returned lambda, so each returned Selector has its own one-entry cache that every call
 * reads and overwrites. The createSelectorNonCached overloads hold no state. In every overload the
 * input selectors run on each call, in parameter order, before any comparison.
 */
package com.quatato.sdk.state.reselect.unsafe

import com.quatato.sdk.state.reselect.Selector
import com.quatato.sdk.state.reselect.areArgumentsShallowEqual

/**
 * Single-input cached form; the suppression covers the unchecked cast of lastR back to R.
 */
@Suppress("UNCHECKED_CAST")
fun <T : Any, I : Any?, R : Any?> createUnsafeSelector(
    selector: Selector<T, I>,
    compute: (arg: I) -> R
): Selector<T, R> {
    // Starts as null, so the first call compares null against the first argument; how
    // areArgumentsShallowEqual treats that pair decides whether compute runs for a null first
    // argument.
    var lastArg: Any? = null
    var lastR: R? = null

    return Selector { state ->
        val arg: I = selector(state)
        
        // compute runs only when areArgumentsShallowEqual reports the previous and new arguments
        // as different; otherwise the stored result is returned again.
        if (!areArgumentsShallowEqual(lastArg, arg)) {
            lastR = compute(arg)
        }
        // Updated on every call, equal or not, so the next comparison uses the latest argument
        // rather than the one that produced lastR.
        lastArg = arg

        // lastR is typed R? and must be cast back; when R is itself nullable, a null result from
        // compute passes through unchanged.
        lastR as R
    }
}

/**
 * Stateless form: compute runs on every call, so two calls with the same state call it twice.
 */
fun <T, I, R> createSelectorNonCached(
    selector: Selector<T, I>,
    compute: (state: I) -> R
): Selector<T, R> {
    return Selector { state: T ->
        val arg: I = selector(state)

        compute(arg)
    }
}

/**
 * Two-input stateless form; selector runs before selector1 on each call.
 */
fun <T : Any, I : Any, I1 : Any, R : Any> createSelectorNonCached(
    selector: Selector<T, I>,
    selector1: Selector<T, I1>,
    compute: (arg1: I, arg2: I1) -> R
): Selector<T, R> {

    return Selector { state: T ->
        val arg1: I = selector(state)
        val arg2: I1 = selector1(state)

        compute(arg1, arg2)
    }
}

/**
 * Cached forms with several inputs compare their arguments as one list in parameter order.
 * Example: states yielding (3, "a") and then (3, "a") call compute once, and the second call
 * returns the stored result; a later state yielding (4, "a") calls compute again.
 */
fun <T : Any, I1, I2, R> createUnsafeSelector(
    selector1: Selector<T, I1>,
    selector2: Selector<T, I2>,
    compute: (arg1: I1, arg2: I2) -> R
): Selector<T, R> {

    // Null until the first call, so the first comparison is between null and a list.
    var args: List<Any?>? = null
    var lastR: R? = null

    return Selector { state: T ->
        val arg1: I1 = selector1(state)
        val arg2: I2 = selector2(state)
        // Packing the arguments into a list lets a single areArgumentsShallowEqual call compare
        // them all by position.
        val newArgs = listOf(arg1, arg2)

        if (!areArgumentsShallowEqual(args, newArgs)) {
            lastR = compute(arg1, arg2)
        }

        args = newArgs

        lastR as R
    }
}

fun <T : Any, I1, I2, I3, R> createUnsafeSelector(
    selector1: Selector<T, I1>,
    selector2: Selector<T, I2>,
    selector3: Selector<T, I3>,
    compute: (arg1: I1, arg2: I2, arg3: I3) -> R
): Selector<T, R> {

    var args: List<Any?>? = null
    var lastR: R? = null

    return Selector { state: T ->
        val arg1: I1 = selector1(state)
        val arg2: I2 = selector2(state)
        val arg3: I3 = selector3(state)
        val newArgs = listOf(arg1, arg2, arg3)

        if (!areArgumentsShallowEqual(args, newArgs)) {
            lastR = compute(arg1, arg2, arg3)
        }

        args = newArgs

        lastR as R
    }
}

/**
 * Three-input stateless form; all three selectors run, then compute, on every call.
 */
fun <T : Any, I1, I2, I3, R> createSelectorNonCached(
    selector1: Selector<T, I1>,
    selector2: Selector<T, I2>,
    selector3: Selector<T, I3>,
    compute: (arg1: I1, arg2: I2, arg3: I3) -> R
): Selector<T, R> {
    return Selector { state: T ->
        val arg1: I1 = selector1(state)
        val arg2: I2 = selector2(state)
        val arg3: I3 = selector3(state)

        compute(arg1, arg2, arg3)
    }
}

/**
 * Same caching scheme with four inputs held in a four-element list.
 */
fun <T : Any, I1, I2, I3, I4, R> createUnsafeSelector(
    selector1: Selector<T, I1>,
    selector2: Selector<T, I2>,
    selector3: Selector<T, I3>,
    selector4: Selector<T, I4>,
    compute: (arg1: I1, arg2: I2, arg3: I3, arg4: I4) -> R
): Selector<T, R> {
    var args: List<Any?>? = null
    var lastR: R? = null

    return Selector { state: T ->
        val arg1: I1 = selector1(state)
        val arg2: I2 = selector2(state)
        val arg3: I3 = selector3(state)
        val arg4: I4 = selector4(state)
        val newArgs = listOf(arg1, arg2, arg3, arg4)

        if (!areArgumentsShallowEqual(args, newArgs)) {
            lastR = compute(arg1, arg2, arg3, arg4)
        }

        args = newArgs

        lastR as R
    }
}

/**
 * Five-input cached form; the cache holds a single result, so alternating between two different
 * argument sets recomputes on every call.
 */
fun <
    T : Any,
    I1,
    I2,
    I3,
    I4,
    I5,
    R,
    > createUnsafeSelector(
    selector1: Selector<T, I1>,
    selector2: Selector<T, I2>,
    selector3: Selector<T, I3>,
    selector4: Selector<T, I4>,
    selector5: Selector<T, I5>,
    compute: (arg1: I1, arg2: I2, arg3: I3, arg4: I4, arg5: I5) -> R
): Selector<T, R> {
    var args: List<Any?>? = null
    var lastR: R? = null

    return Selector { state: T ->
        val arg1: I1 = selector1(state)
        val arg2: I2 = selector2(state)
        val arg3: I3 = selector3(state)
        val arg4: I4 = selector4(state)
        val arg5: I5 = selector5(state)
        val newArgs = listOf(arg1, arg2, arg3, arg4, arg5)

        if (!areArgumentsShallowEqual(args, newArgs)) {
            lastR = compute(arg1, arg2, arg3, arg4, arg5)
        }

        args = newArgs

        lastR as R
    }
}

fun <T : Any,
    I1,
    I2,
    I3,
    I4,
    I5,
    I6,
    R,
    > createUnsafeSelector(
    selector1: Selector<T, I1>,
    selector2: Selector<T, I2>,
    selector3: Selector<T, I3>,
    selector4: Selector<T, I4>,
    selector5: Selector<T, I5>,
    selector6: Selector<T, I6>,
    compute: (arg1: I1, arg2: I2, arg3: I3, arg4: I4, arg5: I5, arg6: I6) -> R
): Selector<T, R> {
    var args: List<Any?>? = null
    var lastR: R? = null

    return Selector { state: T ->
        val arg1: I1 = selector1(state)
        val arg2: I2 = selector2(state)
        val arg3: I3 = selector3(state)
        val arg4: I4 = selector4(state)
        val arg5: I5 = selector5(state)
        val arg6: I6 = selector6(state)
        val newArgs = listOf(arg1, arg2, arg3, arg4, arg5, arg6)

        if (!areArgumentsShallowEqual(args, newArgs)) {
            lastR = compute(arg1, arg2, arg3, arg4, arg5, arg6)
        }

        args = newArgs

        lastR as R
    }
}

/**
 * Seven-input cached form; it compares, computes and stores in the same order as the smaller
 * overloads.
 */
fun <
    T : Any,
    I1,
    I2,
    I3,
    I4,
    I5,
    I6,
    I7,
    R,
    > createUnsafeSelector(
    selector1: Selector<T, I1>,
    selector2: Selector<T, I2>,
    selector3: Selector<T, I3>,
    selector4: Selector<T, I4>,
    selector5: Selector<T, I5>,
    selector6: Selector<T, I6>,
    selector7: Selector<T, I7>,
    compute: (arg1: I1, arg2: I2, arg3: I3, arg4: I4, arg5: I5, arg6: I6, arg7: I7) -> R
): Selector<T, R> {
    var args: List<Any?>? = null
    var lastR: R? = null

    return Selector { state: T ->
        val arg1: I1 = selector1(state)
        val arg2: I2 = selector2(state)
        val arg3: I3 = selector3(state)
        val arg4: I4 = selector4(state)
        val arg5: I5 = selector5(state)
        val arg6: I6 = selector6(state)
        val arg7: I7 = selector7(state)
        val newArgs = listOf(arg1, arg2, arg3, arg4, arg5, arg6, arg7)

        if (!areArgumentsShallowEqual(args, newArgs)) {
            lastR = compute(arg1, arg2, arg3, arg4, arg5, arg6, arg7)
        }

        args = newArgs

        lastR as R
    }
}
