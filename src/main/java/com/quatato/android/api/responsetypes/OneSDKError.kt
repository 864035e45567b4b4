package com.quatato.android.api.responsetypes

/**
 * Exception used to throw when there is a SDK error.
 *
 * @property systemCode The status code to describe what went wrong at the sdk level.
 * @property errorMessage The error message.
 */
@Deprecated("This api has moved and will be removed in a future release. " +
        "Please use com.quatato.mobile.responsetypes.OneSDKError instead.")
/**
 * systemCode is an SDK-level code, not an HTTP status. errorMessage also becomes the exception
 * message.
 */
class OneSDKError(
        val systemCode: Int,
        val errorMessage: String) : Exception(errorMessage)
