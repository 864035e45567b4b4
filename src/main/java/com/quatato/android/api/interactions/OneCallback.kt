package com.quatato.android.api.interactions

import com.quatato.android.api.responsetypes.OneAPIError
import com.quatato.android.api.responsetypes.OneResponse
import com.quatato.android.api.responsetypes.OneSDKError

@Deprecated(message = "This api has moved and will be removed in a future release. " +
    "Please use com.quatato.mobile.interactions.OneCallback instead.")
/**
 * OneAutomaticInteractionCallback implements this by forwarding each method to an optional lambda.
 */
interface OneCallback {

    /**
     * Called with the [OneResponse] when a request succeeds.
     */
    fun onSuccess(response: OneResponse)

    /**
     * Called when the SDK fails before a [OneResponse] is returned.
     */
    fun onError(error: OneSDKError)

    /**
     * Called when the API returns an error response.
     */
    fun onFailure(error: OneAPIError)
}
