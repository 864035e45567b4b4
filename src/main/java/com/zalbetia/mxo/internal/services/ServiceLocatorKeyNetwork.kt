package com.zalbetia.mxo.internal.services

/**
 * Keys of the network services.
 */
enum class ServiceLocatorKeyNetwork : ServiceLocator.Key {
    NETWORK_DNS,
    ;
}
