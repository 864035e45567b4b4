/*
 * Adapts the OneCallback interface to lambda-style registration: each onX(handler) overload stores
 * one handler, and the matching override runs it when a result arrives. Register handlers before
 * the call delivers its result.
 */
package com.quatato.mobile.interactions

import com.quatato.mobile.responsetypes.OneAPIError
import com.quatato.mobile.responsetypes.OneResponse
import com.quatato.mobile.responsetypes.OneSDKError

/**
 * Single object containing all callbacks from the server
 */
class OneAutomaticInteractionCallback(
    ) : OneCallback{

    private var successHandler: ((OneResponse) -> Unit)? = null
    fun onSuccess(successHandler: (OneResponse) -> Unit) {
        this.successHandler = successHandler
    }

    private var errorHandler: ((OneSDKError) -> Unit)? = null
    fun onError(errorHandler: (OneSDKError) -> Unit) {
        this.errorHandler = errorHandler
    }

    private var failureHandler: ((OneAPIError) -> Unit)? = null
    fun onFailure(failureHandler: (OneAPIError) -> Unit) {
        this.failureHandler = failureHandler
    }

    /**
     * An outcome with no registered handler is dropped. Registering again replaces the earlier
     * handler.
     */
    override fun onSuccess(response: OneResponse) {
        successHandler?.invoke(response)
    }

    override fun onError(error: OneSDKError) {
        errorHandler?.invoke(error)
    }

    override fun onFailure(error: OneAPIError) {
        failureHandler?.invoke(error)
    }

}
