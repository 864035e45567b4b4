package com.quatato.sdk.state

/**
 * Central interface to dispatch `Any` action, including
 * instances of [StoreAction]. Ideally these actions are re-direct handlers
 * for event-driven work or preference/state acknowledgment.
 */
public fun interface StoreDispatcher {
    /**
     * The result is untyped; under applyMiddleware it is whatever the chain returns.
     */
    public fun dispatch(action: Any): Any
}
