package com.zalbetia.mxo.internal.state

import java.util.WeakHashMap

/**
 * Keeps the store subscriptions of objects that follow the state, so they can be disconnected by
 * owner.
 */
internal object ConnectUtils {

    private val subscriptions = WeakHashMap<Any, Store.Subscription>()

    /** Subscribes [subscriber] for [owner], replacing an earlier subscription of that owner. */
    @Synchronized
    fun <S> connectToState(owner: Any, store: Store<S>, subscriber: Store.Subscriber<S>) {
        subscriptions.remove(owner)?.invoke()
        subscriptions[owner] = store.subscribe(subscriber)
    }

    /** Ends the subscription of [owner], if any. */
    @Synchronized
    fun disconnectFromState(owner: Any) {
        subscriptions.remove(owner)?.invoke()
    }
}
