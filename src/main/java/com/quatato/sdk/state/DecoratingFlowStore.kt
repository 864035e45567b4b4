/*
 * Wraps an existing store and mirrors each state it publishes into a shared flow and a state flow.
 * Both flows start from the wrapped store's state at construction. A single subscriber registered
 * in init then pushes every notified state into both. Dispatch, subscribe and reducer replacement
 * go straight to the wrapped store, and failures are logged, or rethrown when throwErrors is set.
 */
package com.quatato.sdk.state

import com.quatato.sdk.logging.Logger
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * Simple class that "decorates" an existing [Store] by exposing
 * shared and state `Flow`s that also propagate the state along using
 * similar behavior to [Store.subscribe]. [FlowStore.sharedFlow] acts like a [Store.Subscriber]
 * that doesn't maintain references.
 */
public class DecoratingFlowStore<S> @JvmOverloads public constructor(
    private val store: Store<S>,
    private val throwErrors: Boolean = false,
    private val logger: Logger = Logger,
    replay: Int = 1,
    extraBufferCapacity: Int = Int.MAX_VALUE,
    onBufferOverflow: BufferOverflow = BufferOverflow.SUSPEND,
) : FlowStore<S> {

    /**
     * With replay 0 and no collectors, tryEmit drops this seed; the default replay of 1 keeps it
     * for later collectors.
     */
    private val _sharedFlow: MutableSharedFlow<S> = MutableSharedFlow<S>(
        replay = replay,
        extraBufferCapacity = extraBufferCapacity,
        onBufferOverflow = onBufferOverflow,
    ).apply {
        // attempt to replay initial state
        tryEmit(store.state)
    }

    /**
     * State flow conflates: emitting a state equal to the current value notifies no collector.
     */
    private val _stateFlow: MutableStateFlow<S> = MutableStateFlow(store.state)

    override val stateFlow: StateFlow<S> get() = _stateFlow

    override val sharedFlow: SharedFlow<S> get() = _sharedFlow

    override val state: S get() = store.state

    /**
     * Must follow both flow initializers, which run in declaration order.
     */
    init {
        try {
            store.subscribe { state ->
                try {
                    _sharedFlow.tryEmit(state)
                    _stateFlow.tryEmit(state)
                } catch (exception: Exception) {
                    if (throwErrors) throw exception
                    logger.error(exception)
                }
            }
        } catch (throwable: Throwable) {
            if (throwErrors) throw throwable
            logger.error(throwable)
        }
    }

    override fun replaceReducer(nextReducer: Reducer<S>) {
        store.replaceReducer(nextReducer)
    }

    override fun subscribe(subscriber: Store.Subscriber<S>): Store.Subscription {
        return store.subscribe(subscriber)
    }

    override fun dispatch(action: Any) = store.dispatch(action)

}
