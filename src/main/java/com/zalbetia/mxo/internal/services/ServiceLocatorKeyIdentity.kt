package com.zalbetia.mxo.internal.services

/**
 * Keys of the identity services. None of this group's services are in the tree yet, so it has no keys.
 */
enum class ServiceLocatorKeyIdentity : ServiceLocator.Key {
    ;
}
