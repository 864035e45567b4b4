package com.quatato.mobile.interactions

import com.quatato.mobile.responsetypes.OneAPIError
import com.quatato.mobile.responsetypes.OneResponse
import com.quatato.mobile.responsetypes.OneSDKError

/**
 * Single object containing all callbacks from the server
 */

interface OneCallback {

    /**
     * Callback that the call was successful
     */
    fun onSuccess(response: OneResponse)

    /**
     * Callback that there was an error
     */
    fun onError(error: OneSDKError)

    /**
     * Callback that there was an API failure
     */
    fun onFailure(error: OneAPIError)

}
