package com.zalbetia.mxo.internal.services

/**
 * Keys of the designTime services.
 */
enum class ServiceLocatorKeyDesignTime : ServiceLocator.Key {
    DESIGNTIME_HTTP_CLIENT,
    DESIGNTIME_AUTHORIZATION_HTTP_CLIENT,
    DESIGNTIME_WORKSPACES,
    ;
}
