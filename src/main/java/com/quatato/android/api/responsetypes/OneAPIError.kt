package com.quatato.android.api.responsetypes

/**
 * Exception thrown when there is an error related to a network operation.
 *
 * @property httpStatusCode The status code of the http request, used to determine what errors occurred.
 * @property errorMessage The error message returned.
 */
@Deprecated("This api has moved and will be removed in a future release. " +
        "Please use com.quatato.mobile.responsetypes.OneAPIError instead.")
/**
 * errorMessage is also passed up as the exception message, so both return the same text.
 */
class OneAPIError(
        val httpStatusCode: Int,
        val errorMessage: String
) : Exception(errorMessage)
