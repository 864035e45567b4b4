package com.zalbetia.mxo.internal

import android.content.SharedPreferences

import com.zalbetia.mxo.internal.logging.Logger
import com.zalbetia.mxo.internal.services.ServiceLocator
import com.zalbetia.mxo.internal.services.ServiceLocatorKeyCommon

import kotlinx.serialization.json.Json
import kotlinx.serialization.serializer

/**
 * Retrieve an object from JSON stored in [SharedPreferences]
 *
 * This object needs to be marked [Serializable] in order to use this function.
 *
 * @param format JSON Format
 * @param key Key for SharedPreferences retrieval
 */
inline fun <reified T> SharedPreferences.getObjectFromJson(
    format: Json,
    key: String
): T? {
    // Yields null when the key is missing, the stored JSON cannot be decoded as T, or it decodes
    // to null; errors are logged rather than thrown.
    return try {
        getString(key, null)
            ?.let { json ->
                format.decodeFromString(
                    format.serializersModule.serializer<T?>(),
                    json
                )
            }
    } catch (e: Exception) {
        // Log through the located logger, falling back to the default one
        ServiceLocator.getInstance()?.let { serviceLocator ->
            val logger = serviceLocator.locate(ServiceLocatorKeyCommon.COMMON_LOGGER) as? Logger ?: Logger
            // When no ServiceLocator instance exists, the error is not logged at all.
            logger.error(e)
        }
        null
    }
}

/**
 * Commit an object as JSON to [SharedPreferences]
 *
 * This object needs to be marked [Serializable] in order to use this function.
 *
 * @param format JSON Format
 * @param key Key for SharedPreferences storage
 * @param value Object to store in JSON
 */
inline fun <reified T> SharedPreferences.commitObjectAsJson(
    format: Json,
    key: String,
    value: T
): Boolean {
    return try {
        val editor = edit()
        editor.putString(
            key,
            format.encodeToString(
                format.serializersModule.serializer<T>(),
                value
            )
        )
        // commit writes synchronously and returns whether the write succeeded; encoding or write
        // errors also return false.
        editor.commit()
    } catch (e: Exception) {
        // Log through the located logger, falling back to the default one
        ServiceLocator.getInstance()?.let { serviceLocator ->
            val logger = serviceLocator.locate(ServiceLocatorKeyCommon.COMMON_LOGGER) as? Logger ?: Logger
            logger.error(e)
        }
        false
    }
}
