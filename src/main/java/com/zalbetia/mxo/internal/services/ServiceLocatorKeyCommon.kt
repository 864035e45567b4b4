/*
 * Names the common services as keys; ServiceLocator's maps look each constant up by enum identity.
 */
package com.zalbetia.mxo.internal.services

/**
 * Keys of the common services.
 */
enum class ServiceLocatorKeyCommon : ServiceLocator.Key {
    COMMON_COROUTINE_DISPATCHERS,
    COMMON_LOGGER,
    COMMON_BASE_64,
    COMMON_HTTP_URL_FACTORY,
    COMMON_LOCALIZATION,
    COMMON_SERIALIZATION_JSON,
    COMMON_FILE_FACTORY,
    COMMON_FILE_WRITER_FACTORY,
    ;
}
