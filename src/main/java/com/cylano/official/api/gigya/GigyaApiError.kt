package com.cylano.official.api.gigya

/**
 * An error answered by the Gigya accounts API: its error code and, when given, its message.
 */
class GigyaApiError(val apiCode: Int, message: String? = null) : Exception(message ?: "Gigya error $apiCode")
