package com.zalbetia.mxo.internal.services

import com.zalbetia.mxo.internal.network.http.okhttp.okHttpClient

/**
 * Makes the design time services: its HTTP clients. The workspace source is not in the tree, so
 * [ServiceLocatorKeyDesignTime.DESIGNTIME_WORKSPACES] gives null and a workspace fetch fails with
 * ERROR_FETCHING_WORKSPACE.
 */
internal class ServiceFactoryDesignTime(private val locator: ServiceLocator) : ServiceFactory {
    override fun create(key: ServiceLocator.Key): Any? =
        when (key) {
            ServiceLocatorKeyDesignTime.DESIGNTIME_HTTP_CLIENT,
            ServiceLocatorKeyDesignTime.DESIGNTIME_AUTHORIZATION_HTTP_CLIENT -> locator.okHttpClient()
            else -> null
        }
}
