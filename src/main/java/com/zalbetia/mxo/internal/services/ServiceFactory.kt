package com.zalbetia.mxo.internal.services

/**
 * Makes the service for a key, or null for a key it does not serve.
 */
fun interface ServiceFactory {
    fun create(key: ServiceLocator.Key): Any?
}
