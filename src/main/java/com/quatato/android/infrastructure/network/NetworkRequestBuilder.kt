/*
 * Wraps Android's NetworkRequest.Builder behind an interface whose add calls return the same
 * builder so they can be chained before build.
 */
package com.quatato.android.infrastructure.network

import android.net.NetworkRequest

internal interface NetworkRequestBuilder {
    fun addCapability(capability: Int): NetworkRequestBuilder
    fun addTransportType(type: Int): NetworkRequestBuilder
    fun build(): NetworkRequest

    companion object {
        /**
         * Each call yields a fresh builder. Capabilities and transports accumulate in its single
         * platform builder until build creates the NetworkRequest.
         */
        fun newBuilder(): NetworkRequestBuilder = object : NetworkRequestBuilder {
            private val builder = NetworkRequest.Builder()

            override fun addCapability(capability: Int): NetworkRequestBuilder {
                builder.addCapability(capability)
                return this
            }

            override fun addTransportType(type: Int): NetworkRequestBuilder {
                builder.addTransportType(type)
                return this
            }

            override fun build(): NetworkRequest {
                return builder.build()
            }
        }
    }
}
