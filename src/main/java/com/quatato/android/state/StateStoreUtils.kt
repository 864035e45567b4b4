/*
 * Helpers that hand a store's current state to a new subscriber at once, and that map flows
 * through a selector, with or without dropping null results.
 */
@file:JvmName("StateStoreUtils")

package com.quatato.android.state

import com.quatato.sdk.state.Store
import com.quatato.sdk.state.reselect.Selector
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.collect

/**
 * Invokes the subscriber with the current state first, so it sees a value before any change
 * arrives.
 */
fun <S> Store<S>.subscribeAndInvoke(subscriber: Store.Subscriber<S>): Store.Subscription {
    subscriber.invoke(state)
    return subscribe(subscriber)
}

inline fun <T, R> Flow<T>.map(selector: Selector<T, R>): Flow<R> = object : Flow<R> {
    override suspend fun collect(collector: FlowCollector<R>) {
        this@map.collect {
            collector.emit(selector.invoke(it))
        }
    }
}

inline fun <T, R> Flow<T>.mapNotNull(selector: Selector<T, R>): Flow<R> = object : Flow<R> {
    override suspend fun collect(collector: FlowCollector<R>) {
        this@mapNotNull.collect { value ->
            selector.invoke(value)?.let { collector.emit(it) }
        }
    }
}
