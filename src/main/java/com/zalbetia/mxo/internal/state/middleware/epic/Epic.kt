package com.zalbetia.mxo.internal.state.middleware.epic

import com.zalbetia.mxo.internal.services.ServiceLocator
import kotlinx.coroutines.flow.Flow

/**
 * Turns the flow of dispatched actions into a flow of new actions, which the epic middleware
 * dispatches in turn.
 */
fun interface Epic<S> {
    operator fun invoke(serviceLocator: ServiceLocator?, actions: Flow<Any>, getState: () -> S): Flow<Any>
}
