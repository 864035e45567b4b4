package com.zalbetia.mxo.internal.state

import com.zalbetia.mxo.internal.logging.Logger
import com.zalbetia.mxo.internal.services.ServiceLocator
import com.zalbetia.mxo.internal.services.ServiceLocatorKeyCommon

/**
 * Base Store interface.
 *
 * Effectively a container for state.
 *
 * Interface of the Store that lets us `dispatch()` actions and subscribe to changes.
 *
 * Does not refer to I/O, so can be used from either common code, or Android.
 */
internal interface Store<S> : StoreDispatcher {

    /**
     * The Current state tree of our application.
     * It is equal to the last value returned by
     * the store's reducer.
     */
    val state: S

    /**
     * Subscribe a [Store.Subscriber] to be notified
     * any time the store's state is change by
     * an action being dispatched.
     *
     * To remove the subscriber, invoke the returned [Store.Subscription].
     *
     * @param subscriber Function that [Store] should execute every time an action is dispatched.
     * @return The [Store.Subscription] for the given subscriber.
     */
    @Throws(IllegalSubscribeError::class)
    fun subscribe(subscriber: Subscriber<S>): Subscription

    /**
     * Replace the [Reducer] used by the store.
     */
    fun replaceReducer(nextReducer: Reducer<S>)

    /**
     * Subscriber functional interface
     */
    fun interface Subscriber<S> {

        /**
         * Called with the store's new state.
         */
        fun invoke(newState: S)
    }

    /**
     * Handle returned by [Store.subscribe]. For a flow based API, see [FlowStore].
     */
    fun interface Subscription {

        /**
         * Stops notifying the subscriber this subscription was created for.
         */
        fun invoke()
    }

    companion object {

        /**
         * Unlike FlowStore.EMPTY_STORE, this falls back to Logger itself when
         * ServiceLocator.instance is null, so errors are logged even before a locator exists.
         */
        @JvmField
        val EMPTY_STORE: Store<QuatatoState> = object : Store<QuatatoState> {
            override fun subscribe(subscriber: Store.Subscriber<QuatatoState>): Store.Subscription {
                (ServiceLocator.instance?.locate(key = ServiceLocatorKeyCommon.COMMON_LOGGER) as? Logger ?: Logger)
                    .error { "Attempted to subscribe on an EMPTY_STORE" }
                return Store.Subscription { }
            }

            override fun replaceReducer(nextReducer: Reducer<QuatatoState>) {
                (ServiceLocator.instance?.locate(key = ServiceLocatorKeyCommon.COMMON_LOGGER) as? Logger ?: Logger)
                    .error { "Attempted to replaceReducer on an EMPTY_STORE" }
            }

            override fun dispatch(action: Any): Any {
                (ServiceLocator.instance?.locate(key = ServiceLocatorKeyCommon.COMMON_LOGGER) as? Logger ?: Logger)
                    .error { "Attempted to dispatch on an EMPTY_STORE" }
                // The action is returned as is; no reducer runs and no subscriber is called.
                return action
            }

            // Reading state logs nothing; it is one fixed QuatatoState created with this
            // object.
            override val state: QuatatoState = QuatatoState()
        }
    }
}
