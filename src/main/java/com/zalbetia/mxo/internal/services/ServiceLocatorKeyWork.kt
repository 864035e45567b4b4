package com.zalbetia.mxo.internal.services

/**
 * Keys of the work services.
 */
enum class ServiceLocatorKeyWork : ServiceLocator.Key {
    WORK_MANAGER,
    ;
}
