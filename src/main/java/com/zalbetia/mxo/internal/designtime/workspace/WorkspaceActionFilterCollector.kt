package com.zalbetia.mxo.internal.designtime.workspace

import com.zalbetia.mxo.internal.designtime.authorization.AuthorizationAction

import kotlinx.coroutines.flow.FlowCollector

/**
 * Delegating [FlowCollector] that will only emit specific [AuthorizationAction]s.
 *
 * @param collector [FlowCollector] to delegate actions matching certain criteria
 */
private class WorkspaceActionFilterCollector<T>(
    private val collector: FlowCollector<T>,
) : FlowCollector<T> {
    /**
     * Only the two login-success action types are forwarded. Every other value, including null, is
     * dropped without reaching the delegate.
     */
    override suspend fun emit(value: T) {
        // Only forward successful login actions
        when (value) {
            is AuthorizationAction.PerformLoginSuccess,
            is AuthorizationAction.AutoLoginSuccess,
            -> collector.emit(value)
            else -> { /* Discard action */ }
        }
    }
}
