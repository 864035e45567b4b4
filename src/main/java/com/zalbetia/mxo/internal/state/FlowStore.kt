package com.zalbetia.mxo.internal.state

import com.zalbetia.mxo.internal.logging.Logger
import com.zalbetia.mxo.internal.services.ServiceLocator
import com.zalbetia.mxo.internal.services.ServiceLocatorKeyCommon
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow

internal interface FlowStore<S> : Store<S> {

    /**
     * Current state of the Store.
     */
    val stateFlow: StateFlow<S>

    /**
     * Flow of state updates.
     */
    val sharedFlow: SharedFlow<S>

    companion object {

        @JvmField
        val EMPTY_STORE: FlowStore<QuatatoState> = object : FlowStore<QuatatoState> {

            // This same instance is the value of sFlow and is also returned by state, so all three
            // views show one unchanging object.
            val theState: QuatatoState = QuatatoState()

            val sFlow: MutableStateFlow<QuatatoState> = MutableStateFlow(value = theState)
            override val stateFlow: StateFlow<QuatatoState>
                get() {
                    // When ServiceLocator.instance is null, nothing is logged. When the logger key
                    // is missing or not a Logger, Logger itself is used.
                    ServiceLocator.instance?.let { locator ->
                        locator.locate(key = ServiceLocatorKeyCommon.COMMON_LOGGER) as? Logger ?: Logger
                    }?.error { "Attempted to acquire the stateFlow on an EMPTY_SHARED_FLOW" }
                    return sFlow
                }

            // With replay = 1 but no emissions, a new collector gets no replayed value and just
            // waits.
            val shFlow: MutableSharedFlow<QuatatoState> =
                MutableSharedFlow(
                    replay = 1,
                )
            override val sharedFlow: SharedFlow<QuatatoState>
                get() {
                    ServiceLocator.instance?.let { locator ->
                        locator.locate(key = ServiceLocatorKeyCommon.COMMON_LOGGER) as? Logger ?: Logger
                    }?.error { "Attempted to acquire the sharedFlow on an EMPTY_SHARED_FLOW" }
                    return shFlow
                }

            override val state: QuatatoState
                get() {
                    ServiceLocator.instance?.let { locator ->
                        locator.locate(key = ServiceLocatorKeyCommon.COMMON_LOGGER) as? Logger ?: Logger
                    }?.error { "Attempted to call getState on an EMPTY_SHARED_FLOW" }
                    return theState
                }

            // The subscriber is never stored or called, so the returned Subscription has nothing
            // to cancel.
            override fun subscribe(subscriber: Store.Subscriber<QuatatoState>): Store.Subscription {
                ServiceLocator.instance?.let { locator ->
                    locator.locate(key = ServiceLocatorKeyCommon.COMMON_LOGGER) as? Logger ?: Logger
                }?.error { "Attempted to subscribe on an EMPTY_SHARED_FLOW" }
                return Store.Subscription { }
            }

            // The reducer is ignored, so the state stays the fixed instance.
            override fun replaceReducer(nextReducer: Reducer<QuatatoState>) {
                ServiceLocator.instance?.let { locator ->
                    locator.locate(key = ServiceLocatorKeyCommon.COMMON_LOGGER) as? Logger ?: Logger
                }?.error { "Attempted to replaceReducer on an EMPTY_SHARED_FLOW" }
            }

            // No reducer runs. The action is only logged and returned as it came in.
            override fun dispatch(action: Any): Any {
                ServiceLocator.instance?.let { locator ->
                    locator.locate(key = ServiceLocatorKeyCommon.COMMON_LOGGER) as? Logger ?: Logger
                }?.error { "Attempted to dispatch on an EMPTY_SHARED_FLOW" }
                return action
            }
        }
    }
}
