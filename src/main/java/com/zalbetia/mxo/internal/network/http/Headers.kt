package com.zalbetia.mxo.internal.network.http

import kotlinx.serialization.Serializable

/**
 * HTTP headers by name, in the order received.
 */
@Serializable
data class Headers(val map: Map<String, String> = emptyMap()) : Map<String, String> by map {
    companion object {
        val EMPTY = Headers()
    }
}
