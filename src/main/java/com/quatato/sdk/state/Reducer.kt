package com.quatato.sdk.state

/**
 * Consumed [Store] by the internal state machine to perform appropriate
 * state changes as [StoreAction]s.
 */
public fun interface Reducer<S> {

    /**
     * Returns the next state; combineReducers feeds it to the following reducer.
     */
    public operator fun invoke(state: S, action: Any): S

}
