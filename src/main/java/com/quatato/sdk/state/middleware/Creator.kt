/*
 * Creator builds a Store<S> from a Reducer<S> and an initial state.
 */
package com.quatato.sdk.state.middleware

import com.quatato.sdk.state.Reducer
import com.quatato.sdk.state.Store

fun interface Creator<S> {
  fun create(reducer: Reducer<S>, initialState: S): Store<S>
}
