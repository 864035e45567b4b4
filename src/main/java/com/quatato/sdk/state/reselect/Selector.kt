/*
 * A function type that derives one result of type R from an input.
 */
package com.quatato.sdk.state.reselect

fun interface Selector<in T, R> {

    operator fun invoke(item: T): R
}
