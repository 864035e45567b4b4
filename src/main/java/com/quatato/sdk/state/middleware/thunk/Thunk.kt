/*
 * A callable action that receives a dispatcher and a state getter.
 */
package com.quatato.sdk.state.middleware.thunk

import com.quatato.sdk.state.StoreDispatcher

fun interface Thunk<S> {

    operator fun invoke(dispatcher: StoreDispatcher, getState: () -> S): Any?
}
