package com.zalbetia.mxo.internal.state

/**
 * Computes the next state of a slice from the current one (null when absent) and an action.
 * Returning null removes the slice.
 */
typealias Reducer<S> = (state: S?, action: Any) -> S?

/** Builds a [Reducer] from a lambda, e.g. `Reducer<MyState> { state, action -> ... }`. */
@Suppress("FunctionName")
fun <S> Reducer(block: (state: S?, action: Any) -> S?): Reducer<S> = block
