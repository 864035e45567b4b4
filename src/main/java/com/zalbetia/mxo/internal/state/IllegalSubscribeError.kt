package com.zalbetia.mxo.internal.state

/**
 * Thrown when a subscription is attempted that the store cannot take, for example while it is
 * reducing an action.
 */
class IllegalSubscribeError(message: String? = null, cause: Throwable? = null) : Exception(message, cause)
