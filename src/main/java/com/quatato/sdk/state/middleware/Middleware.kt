/*
 * Given a store, a middleware returns a dispatch step that takes the next dispatcher and an
 * action.
 */
package com.quatato.sdk.state.middleware

import com.quatato.sdk.state.Store
import com.quatato.sdk.state.StoreDispatcher

fun interface Middleware<S> {
  operator fun invoke(store: Store<S>): MiddlewareDispatch

  fun interface MiddlewareDispatch {
    operator fun invoke(next: StoreDispatcher, action: Any): Any
  }
}
