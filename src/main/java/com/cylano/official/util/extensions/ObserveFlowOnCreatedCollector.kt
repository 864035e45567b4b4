package com.cylano.official.util.extensions

import kotlinx.coroutines.flow.FlowCollector

/**
 * Wraps a lambda as a FlowCollector so that each emitted value goes straight to the lambda.
 */
private class ObserveFlowOnCreatedCollector<T>(private val action: (T) -> Unit) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        action(value)
    }
}
