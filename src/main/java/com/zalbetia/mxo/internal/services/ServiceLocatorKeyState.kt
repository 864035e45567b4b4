package com.zalbetia.mxo.internal.services

/**
 * Keys of the state services.
 */
enum class ServiceLocatorKeyState : ServiceLocator.Key {
    STORE,
    FLOW_STORE,
    ;
}
