/*
 * Wraps a FlowCollector and forwards only InteractionSend and InteractionSendProperties values.
 * Every other value is dropped silently.
 */
package com.zalbetia.mxo.internal.runtime.interaction

import kotlinx.coroutines.flow.FlowCollector

/**
 * Passes on only [InteractionAction.InteractionSend] and [InteractionAction.InteractionSendProperties] values.
 */
internal class InteractionSendEpicFilterCollector<T>(
    private val collector: FlowCollector<T>
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        if (value is InteractionAction.InteractionSend || value is InteractionAction.InteractionSendProperties) {
            collector.emit(value)
        }
    }
}
