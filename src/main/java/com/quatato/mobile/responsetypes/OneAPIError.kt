package com.quatato.mobile.responsetypes

/**
 * Signals an API error together with its HTTP status code
 */
class OneAPIError(
    val httpStatusCode: Int,
    val errorMessage: String
) : RuntimeException(errorMessage)
