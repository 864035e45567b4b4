/*
 * Wraps an HTTP status number in a serializable inline value, with named constants for the codes
 * the SDK checks.
 */
package com.zalbetia.mxo.internal.network.http

import kotlinx.serialization.Serializable

/**
 * An HTTP status code; [CODE_UNKNOWN] when no response was received.
 */
@Serializable
@JvmInline
value class HttpResponseCode(val value: Int) {

    override fun toString(): String = value.toString()

    companion object {
        val CODE_UNKNOWN = HttpResponseCode(-1)
        val CODE_200_OK = HttpResponseCode(200)
        val CODE_304_NOT_MODIFIED = HttpResponseCode(304)
        val CODE_400_BAD_REQUEST = HttpResponseCode(400)
        val CODE_401_UNAUTHORIZED = HttpResponseCode(401)
        val CODE_404_NOT_FOUND = HttpResponseCode(404)
        // This is an IntRange, so test code.value against it; both 500 and 599 are included.
        val CODE_RANGE_SERVER_ERROR: IntRange = 500..599
    }
}
