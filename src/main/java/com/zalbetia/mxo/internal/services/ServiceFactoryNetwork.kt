/*
 * Answers only the NETWORK_DNS key, building a new OkDns on each call from a ten-second timeout
 * and the locator's dispatchers and logger. Any other key gives null.
 */
package com.zalbetia.mxo.internal.services

import com.zalbetia.mxo.internal.network.http.okhttp.OkDns
import kotlin.time.Duration.Companion.seconds

/**
 * Makes the network services: the DNS resolver all HTTP clients share.
 */
internal class ServiceFactoryNetwork(private val locator: ServiceLocator) : ServiceFactory {
    override fun create(key: ServiceLocator.Key): Any? =
        when (key) {
            ServiceLocatorKeyNetwork.NETWORK_DNS -> OkDns(DNS_TIMEOUT, locator.dispatchers, locator.logger)
            else -> null
        }

    private companion object {
        val DNS_TIMEOUT = 10.seconds
    }
}
