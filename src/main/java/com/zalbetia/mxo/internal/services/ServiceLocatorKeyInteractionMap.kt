package com.zalbetia.mxo.internal.services

/**
 * Keys of the interactionMap services.
 */
enum class ServiceLocatorKeyInteractionMap : ServiceLocator.Key {
    INTERACTION_MAP_HTTP_CLIENT,
    INTERACTION_MAP_REMOTE_SOURCE,
    ;
}
