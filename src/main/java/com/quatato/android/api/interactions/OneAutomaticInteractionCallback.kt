/*
 * Lets callers supply one lambda per outcome instead of implementing OneCallback. Each
 * registration method stores its handler in a nullable slot, and the matching override later
 * forwards the result to it. Registering again replaces the earlier handler, and an outcome with
 * no handler is dropped without effect.
 */
package com.quatato.android.api.interactions

import com.quatato.android.api.responsetypes.OneAPIError
import com.quatato.android.api.responsetypes.OneResponse
import com.quatato.android.api.responsetypes.OneSDKError

@Deprecated(message = "This api has moved and will be removed in a future release. " +
    "Please use com.quatato.mobile.interactions.OneAutomaticInteractionCallback instead.")
class OneAutomaticInteractionCallback : OneCallback {
    private var successHandler: ((OneResponse) -> Unit)? = null
    private var errorHandler: ((OneSDKError) -> Unit)? = null
    private var failureHandler: ((OneAPIError) -> Unit)? = null

    /**
     * Only stores the handler; nothing runs until the OneCallback override of the same outcome is
     * invoked.
     */
    fun onSuccess(successHandler: (OneResponse) -> Unit) {
        this.successHandler = successHandler
    }

    fun onError(errorHandler: (OneSDKError) -> Unit) {
        this.errorHandler = errorHandler
    }

    fun onFailure(failureHandler: (OneAPIError) -> Unit) {
        this.failureHandler = failureHandler
    }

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
