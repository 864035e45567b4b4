/*
 * Extension forms of createSafeSelector for two to seven inputs, which put the receiver selector
 * first and forward every argument unchanged to the matching non-receiver overload. The inputs
 * keep their order: for a.createSafeSelector(b, c) { x, y, z -> ... }, x comes from a, y from b
 * and z from c. R is bound to Any, so compute must return a non-null value. Any caching or null
 * handling belongs to the overload being forwarded to.
 */
package com.quatato.sdk.state.reselect.safe

import com.quatato.sdk.state.reselect.Selector

/**
 * Receiver forms of the many-input selectors: the receiver is the first input.
 */
fun <T, I1, I2, R : Any> Selector<T, I1>.createSafeSelector(
    selector2: Selector<T, I2>,
    compute: (I1, I2) -> R,
): Selector<T, R> = createSafeSelector(this, selector2, compute)

/**
 * Same forwarding as the two-input form, with the receiver as the first of three inputs.
 */
fun <T, I1, I2, I3, R : Any> Selector<T, I1>.createSafeSelector(
    selector2: Selector<T, I2>,
    selector3: Selector<T, I3>,
    compute: (I1, I2, I3) -> R,
): Selector<T, R> = createSafeSelector(this, selector2, selector3, compute)

fun <T, I1, I2, I3, I4, R : Any> Selector<T, I1>.createSafeSelector(
    selector2: Selector<T, I2>,
    selector3: Selector<T, I3>,
    selector4: Selector<T, I4>,
    compute: (I1, I2, I3, I4) -> R,
): Selector<T, R> = createSafeSelector(this, selector2, selector3, selector4, compute)

fun <T, I1, I2, I3, I4, I5, R : Any> Selector<T, I1>.createSafeSelector(
    selector2: Selector<T, I2>,
    selector3: Selector<T, I3>,
    selector4: Selector<T, I4>,
    selector5: Selector<T, I5>,
    compute: (I1, I2, I3, I4, I5) -> R,
): Selector<T, R> = createSafeSelector(this, selector2, selector3, selector4, selector5, compute)

fun <T, I1, I2, I3, I4, I5, I6, R : Any> Selector<T, I1>.createSafeSelector(
    selector2: Selector<T, I2>,
    selector3: Selector<T, I3>,
    selector4: Selector<T, I4>,
    selector5: Selector<T, I5>,
    selector6: Selector<T, I6>,
    compute: (I1, I2, I3, I4, I5, I6) -> R,
): Selector<T, R> = createSafeSelector(this, selector2, selector3, selector4, selector5, selector6, compute)

fun <T, I1, I2, I3, I4, I5, I6, I7, R : Any> Selector<T, I1>.createSafeSelector(
    selector2: Selector<T, I2>,
    selector3: Selector<T, I3>,
    selector4: Selector<T, I4>,
    selector5: Selector<T, I5>,
    selector6: Selector<T, I6>,
    selector7: Selector<T, I7>,
    compute: (I1, I2, I3, I4, I5, I6, I7) -> R,
): Selector<T, R> = createSafeSelector(this, selector2, selector3, selector4, selector5, selector6, selector7, compute)
