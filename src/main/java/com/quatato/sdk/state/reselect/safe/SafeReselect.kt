/*
 * Derives a value from a state of type T by running one or more input selectors and passing their
 * outputs to a compute function. Each createSafeSelector overload memoizes. Each Selector it
 * returns keeps its own last inputs and last result in captured variables. It calls compute only
 * when areArgumentsShallowEqual reports that the new input list differs from the stored one. The
 * createSafeSelectorNonCached overloads keep no state and call compute on every invocation. In
 * every overload, all input selectors run on each call, in parameter order, before compute is
 * considered.
 */
package com.quatato.sdk.state.reselect.safe

import com.quatato.sdk.logging.Components
import com.quatato.sdk.state.reselect.ARGS
import com.quatato.sdk.state.reselect.Selector
import com.quatato.sdk.state.reselect.areArgumentsShallowEqual

/**
 * This is the single-input variant. The previous input is wrapped in a one-element list so it can
 * use the same comparison helper as the multi-input overloads.
 */
fun <T, I, R : Any> createSafeSelector(
    selector: Selector<T, I>,
    compute: (input: I) -> R,
): Selector<T, R> {
    // A lateinit variable needs a non-null type, so R is bounded by Any here, while the non-cached
    // overloads allow a nullable R. It is assigned only inside the branch where the inputs differ.
    lateinit var lastR: R
    // Starts as Components.ANY, so the first call compares its input against that value rather
    // than against an earlier input.
    var lastArg: Any? = Components.ANY

    return Selector { state ->
        val arg = selector(state)
        if (!areArgumentsShallowEqual(listOf(lastArg), listOf(arg))) {
            lastR = compute(arg)
        }
        // Overwritten on every call, even when the inputs compared equal, so the next comparison
        // always uses the most recent input.
        lastArg = arg
        lastR
    }
}

/**
 * The input selector and compute run on every call with nothing remembered, so the cost of compute
 * is paid each time and a null result is allowed.
 */
fun <T, I, R> createSafeSelectorNonCached(
    selector: Selector<T, I>,
    compute: (input: I) -> R,
): Selector<T, R> {

    return Selector { state ->
        val arg = selector(state)
        compute(arg)
    }
}

/**
 * Two-input form without a memo; both selectors read the same state before compute runs.
 */
fun <T, I, I1, R> createSafeSelectorNonCached(
    selector: Selector<T, I>,
    selector1: Selector<T, I1>,
    compute: (input: I, input1: I1) -> R,
): Selector<T, R> {

    return Selector { state ->
        val arg = selector(state)
        val arg1 = selector1(state)
        compute(arg, arg1)
    }
}

/**
 * Three-input form without a memo; the third input's type parameter is named I3, and compute
 * receives it as input2.
 */
fun <T, I, I1, I3, R> createSafeSelectorNonCached(
    selector: Selector<T, I>,
    selector1: Selector<T, I1>,
    selector2: Selector<T, I3>,
    compute: (input: I, input1: I1, input2: I3) -> R,
): Selector<T, R> {

    return Selector { state ->
        val arg = selector(state)
        val arg1 = selector1(state)
        val arg2 = selector2(state)
        compute(arg, arg1, arg2)
    }
}

/**
 * Suppose successive calls yield (1, x), (1, x) and then (2, x), and the helper judges the first
 * two lists equal. Then compute runs on the first and third calls, and the second call returns the
 * stored first result.
 */
fun <T, I1, I2, R : Any> createSafeSelector(
    selector1: Selector<T, I1>,
    selector2: Selector<T, I2>,
    compute: (input1: I1, input2: I2) -> R,
): Selector<T, R> {

    lateinit var lastR: R
    // Starts as ARGS, the list that the first newArgs is compared against.
    var lastArgs: List<Any?> = ARGS

    return Selector { state ->
        val arg1 = selector1(state)
        val arg2 = selector2(state)

        // A fresh list is built on every call; it is compared and then kept as lastArgs.
        val newArgs = listOf(arg1, arg2)
        if (!areArgumentsShallowEqual(lastArgs, newArgs)) {
            lastR = compute(arg1, arg2)
        }
        lastArgs = newArgs
        lastR
    }
}

/**
 * Same memo scheme as the two-input overload with a third input; compute receives the inputs in
 * parameter order.
 */
fun <T, I1, I2, I3, R : Any> createSafeSelector(
    selector1: Selector<T, I1>,
    selector2: Selector<T, I2>,
    selector3: Selector<T, I3>,
    compute: (input1: I1, input2: I2, input3: I3) -> R,
): Selector<T, R> {

    lateinit var lastR: R
    var lastArgs: List<Any?> = ARGS

    return Selector { state ->
        val arg1 = selector1(state)
        val arg2 = selector2(state)
        val arg3 = selector3(state)

        val newArgs = listOf(arg1, arg2, arg3)
        if (!areArgumentsShallowEqual(lastArgs, newArgs)) {
            lastR = compute(arg1, arg2, arg3)
        }
        lastArgs = newArgs
        lastR
    }
}

/**
 * Same memo scheme with four inputs; all four selectors run even when the result will come from
 * the stored value.
 */
fun <T, I1, I2, I3, I4, R : Any> createSafeSelector(
    selector1: Selector<T, I1>,
    selector2: Selector<T, I2>,
    selector3: Selector<T, I3>,
    selector4: Selector<T, I4>,
    compute: (input1: I1, input2: I2, input3: I3, input4: I4) -> R,
): Selector<T, R> {

    lateinit var lastR: R
    var lastArgs: List<Any?> = ARGS

    return Selector { state ->
        val arg1 = selector1(state)
        val arg2 = selector2(state)
        val arg3 = selector3(state)
        val arg4 = selector4(state)

        val newArgs = listOf(arg1, arg2, arg3, arg4)
        if (!areArgumentsShallowEqual(lastArgs, newArgs)) {
            lastR = compute(arg1, arg2, arg3, arg4)
        }
        lastArgs = newArgs
        lastR
    }
}

/**
 * Same memo scheme with five inputs, compared as one five-element list.
 */
fun <T, I1, I2, I3, I4, I5, R : Any> createSafeSelector(
    selector1: Selector<T, I1>,
    selector2: Selector<T, I2>,
    selector3: Selector<T, I3>,
    selector4: Selector<T, I4>,
    selector5: Selector<T, I5>,
    compute: (input1: I1, input2: I2, input3: I3, input4: I4, input5: I5) -> R,
): Selector<T, R> {

    lateinit var lastR: R
    var lastArgs: List<Any?> = ARGS

    return Selector { state ->
        val arg1 = selector1(state)
        val arg2 = selector2(state)
        val arg3 = selector3(state)
        val arg4 = selector4(state)
        val arg5 = selector5(state)

        val newArgs = listOf(arg1, arg2, arg3, arg4, arg5)
        if (!areArgumentsShallowEqual(lastArgs, newArgs)) {
            lastR = compute(arg1, arg2, arg3, arg4, arg5)
        }
        lastArgs = newArgs
        lastR
    }
}

/**
 * Same memo scheme with six inputs, compared as one six-element list.
 */
fun <T, I1, I2, I3, I4, I5, I6, R : Any> createSafeSelector(
    selector1: Selector<T, I1>,
    selector2: Selector<T, I2>,
    selector3: Selector<T, I3>,
    selector4: Selector<T, I4>,
    selector5: Selector<T, I5>,
    selector6: Selector<T, I6>,
    compute: (input1: I1, input2: I2, input3: I3, input4: I4, input5: I5, input6: I6) -> R,
): Selector<T, R> {

    lateinit var lastR: R
    var lastArgs: List<Any?> = ARGS

    return Selector { state ->
        val arg1 = selector1(state)
        val arg2 = selector2(state)
        val arg3 = selector3(state)
        val arg4 = selector4(state)
        val arg5 = selector5(state)
        val arg6 = selector6(state)

        val newArgs = listOf(arg1, arg2, arg3, arg4, arg5, arg6)
        if (!areArgumentsShallowEqual(lastArgs, newArgs)) {
            lastR = compute(arg1, arg2, arg3, arg4, arg5, arg6)
        }
        lastArgs = newArgs
        lastR
    }
}

/**
 * Same memo scheme with seven inputs. Its cached result lives only in this returned Selector and
 * is not shared with any other selector.
 */
fun <T, I1, I2, I3, I4, I5, I6, I7, R : Any> createSafeSelector(
    selector1: Selector<T, I1>,
    selector2: Selector<T, I2>,
    selector3: Selector<T, I3>,
    selector4: Selector<T, I4>,
    selector5: Selector<T, I5>,
    selector6: Selector<T, I6>,
    selector7: Selector<T, I7>,
    compute: (input1: I1, input2: I2, input3: I3, input4: I4, input5: I5, input6: I6, input7: I7) -> R,
): Selector<T, R> {

    lateinit var lastR: R
    var lastArgs: List<Any?> = ARGS

    return Selector { state ->
        val arg1 = selector1(state)
        val arg2 = selector2(state)
        val arg3 = selector3(state)
        val arg4 = selector4(state)
        val arg5 = selector5(state)
        val arg6 = selector6(state)
        val arg7 = selector7(state)

        val newArgs = listOf(arg1, arg2, arg3, arg4, arg5, arg6, arg7)
        if (!areArgumentsShallowEqual(lastArgs, newArgs)) {
            lastR = compute(arg1, arg2, arg3, arg4, arg5, arg6, arg7)
        }
        lastArgs = newArgs
        lastR
    }
}
