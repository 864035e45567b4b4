package com.zalbetia.mxo.internal.network.http

/**
 * A media type with its parameters, e.g. `application/json; charset=utf-8`.
 */
data class HttpMediaType(val value: String) {
    override fun toString(): String = value

    companion object {
        val JSON_UTF8 = HttpMediaType("application/json; charset=utf-8")
    }
}
