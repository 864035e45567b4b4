package com.cylano.official.util.extensions

import kotlinx.coroutines.flow.FlowCollector

/**
 * Adapts a plain lambda to a FlowCollector, handing each emitted value to it without suspending.
 */
private class ObserveFlowCollector<T>(private val action: (T) -> Unit) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        action(value)
    }
}
