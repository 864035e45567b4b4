package com.quatato.sdk.state

/** A reducer dispatched an action while the store was already reducing one. */
class IllegalReducerDispatchException :
    IllegalStateException("Reducers may not dispatch actions.")

/** A subscriber was added while the store was reducing an action. */
class IllegalSubscribeError :
    IllegalStateException("You may not subscribe to the store while the reducer is executing.")

/** A subscriber was removed while the store was reducing an action. */
class IllegalUnsubscribeError :
    IllegalStateException("You may not unsubscribe from the store while the reducer is executing.")
