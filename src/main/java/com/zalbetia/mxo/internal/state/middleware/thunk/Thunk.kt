package com.zalbetia.mxo.internal.state.middleware.thunk

import com.zalbetia.mxo.internal.services.ServiceLocator
import com.zalbetia.mxo.internal.state.StoreDispatcher

/**
 * An action that is a function: when dispatched, the thunk middleware runs it with the service
 * locator, the dispatcher and the current state instead of reducing it.
 */
fun interface Thunk<S> {
    operator fun invoke(serviceLocator: ServiceLocator, dispatcher: StoreDispatcher, getState: () -> S)
}
