package com.zalbetia.mxo.internal.services

/**
 * Keys of the legacy services.
 */
enum class ServiceLocatorKeyLegacy : ServiceLocator.Key {
    LEGACY_FRAGMENT_LOCATOR,
    LEGACY_HIGHLIGHTER,
    ;
}
