package com.zalbetia.mxo.internal.network.http

/**
 * An HTTP request method.
 */
enum class HttpMethod {
    GET, HEAD, POST, PUT, PATCH, DELETE, OPTIONS;

    companion object {
        /** The method named [method], ignoring case; unknown names throw IllegalArgumentException. */
        fun parse(method: String): HttpMethod = valueOf(method.uppercase())
    }
}
