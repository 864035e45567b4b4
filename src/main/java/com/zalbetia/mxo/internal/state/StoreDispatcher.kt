package com.zalbetia.mxo.internal.state

/**
 * Dispatches an action (a plain object, a Thunk, ...) to the store. The result is whatever the
 * middleware chain returns, by default the action itself.
 */
fun interface StoreDispatcher {
    fun dispatch(action: Any): Any
}
