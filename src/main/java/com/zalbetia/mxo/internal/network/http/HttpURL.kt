package com.zalbetia.mxo.internal.network.http

/**
 * A parsed, valid http or https URL.
 */
data class HttpURL(val value: String) {
    override fun toString(): String = value
}

/**
 * Parses URLs; null for text that is not a valid http(s) URL.
 */
fun interface HttpURLFactory {
    fun parse(url: String): HttpURL?
}
