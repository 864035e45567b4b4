package com.zalbetia.mxo.internal.services

/**
 * Factory of the Preferences services. None of them are in the tree, so it makes nothing and the
 * callers' "service not found" handling applies.
 */
internal class ServiceFactoryPreferences(private val locator: ServiceLocator) : ServiceFactory {
    override fun create(key: ServiceLocator.Key): Any? = null
}
