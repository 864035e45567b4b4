package com.quatato.sdk.state

import com.quatato.sdk.state.middleware.Creator
import com.quatato.sdk.state.middleware.Enhancer
import com.quatato.sdk.state.middleware.Middleware

/**
 * Functional combination utility method to aggregate multiple reducers where the next
 * reduction's `state` value is predicated on the last.
 */
public fun <S> combineReducers(
    vararg reducers: Reducer<S>,
): Reducer<S> = Reducer { state, action ->
    reducers.fold(state) { currentState, reducer -> reducer(currentState, action) }
}

/**
 * Functional utility to integrate [Middleware] actions to a [Store]. The array
 * of functions will effectively daisy-chain in serialized order where the `parent` dispatch's
 * carried through if children do not perform a terminal dispatch.
 */
public fun <S> applyMiddleware(
    vararg middlewares: Middleware<S>,
): Enhancer<S> = Enhancer { nextCreator ->
    Creator { reducer, initialState ->
        object : Store<S> {
            // Created first: the fold below uses it as the innermost dispatcher.
            private val store = nextCreator.create(reducer, initialState)

            // Each middleware gets the enhanced store, so dispatches made through it run the whole
            // chain. Reversing before the fold makes the first middleware outermost: for [m1, m2],
            // dispatch runs m1, whose next runs m2, whose next is store.dispatch.
            private val rootDispatcher = middlewares.map { it(this) }.reversed().fold(
                initial = store as StoreDispatcher,
                operation = { next, dispatch ->
                    StoreDispatcher { dispatch(next, it) }
                },
            )

            override val state: S get() = store.state

            override fun dispatch(action: Any) = rootDispatcher.dispatch(action)

            override fun subscribe(subscriber: Store.Subscriber<S>) = store.subscribe(subscriber)

            override fun replaceReducer(nextReducer: Reducer<S>) = store.replaceReducer(nextReducer)
        }
    }
}
