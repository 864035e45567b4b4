package com.zalbetia.mxo.internal.services

import com.zalbetia.mxo.internal.network.http.okhttp.okHttpClient

/**
 * Makes the interaction map services. The remote source that fetches the map is not in the tree,
 * so [ServiceLocatorKeyInteractionMap.INTERACTION_MAP_REMOTE_SOURCE] gives null and the fetch epic
 * reports SERVER_FETCH_ERROR.
 */
internal class ServiceFactoryInteractionMap(private val locator: ServiceLocator) : ServiceFactory {
    override fun create(key: ServiceLocator.Key): Any? =
        when (key) {
            ServiceLocatorKeyInteractionMap.INTERACTION_MAP_HTTP_CLIENT -> locator.okHttpClient()
            else -> null
        }
}
