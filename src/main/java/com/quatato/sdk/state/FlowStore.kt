package com.quatato.sdk.state

import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * [Store] that additionally exposes its state as flows.
 */
public interface FlowStore<out S> : Store<S> {

    /**
     * Hot flow holding the current state.
     */
    public val stateFlow: StateFlow<S>

    /**
     * Hot flow emitting each new state.
     */
    public val sharedFlow: SharedFlow<S>

}
