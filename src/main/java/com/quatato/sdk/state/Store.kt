/*
 * Declares readable state, callback subscription returning an invokable Subscription, and reducer
 * replacement, on top of StoreDispatcher's dispatch.
 */
package com.quatato.sdk.state

public interface Store<out S> : StoreDispatcher {

    public fun interface Subscriber<in S> {

        public operator fun invoke(newState: S)

    }

    public fun interface Subscription {

        public operator fun invoke()

    }

    public val state: S

    public fun subscribe(subscriber: Subscriber<S>): Subscription

    public fun replaceReducer(nextReducer: Reducer<@UnsafeVariance S>)

}
