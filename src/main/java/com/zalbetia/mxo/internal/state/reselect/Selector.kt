package com.zalbetia.mxo.internal.state.reselect

/**
 * Reads a value of type [R] from a state of type [S] (which may be absent).
 */
typealias Selector<S, R> = (state: S?) -> R

/** Builds a [Selector] from a lambda, e.g. `Selector<QuatatoState, MyState?> { it?.myState }`. */
@Suppress("FunctionName")
fun <S, R> Selector(block: (state: S?) -> R): Selector<S, R> = block
