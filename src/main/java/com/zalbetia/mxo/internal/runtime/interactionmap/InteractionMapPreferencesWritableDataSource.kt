/*
 * Stores and reads one interaction map per key as a JSON string in Preferences. upsert and
 * retrieve first check that the touchpoint, site key and thinstance URI are non-blank, then build
 * a string key through getSharedPreferencesKey and encode or decode with the injected Json.
 * Serialization or preference errors are rethrown as MXOException with ERROR_SERIALIZING, then
 * caught by the outer handler, logged and returned as a Failure. delete, deleteAll and retrieveAll
 * do no storage work and return a METHOD_NOT_SUPPORTED failure.
 */
package com.zalbetia.mxo.internal.runtime.interactionmap

import com.zalbetia.mxo.internal.MXOException
import com.zalbetia.mxo.internal.MXOResult
import com.zalbetia.mxo.internal.preferences.Preferences
import com.zalbetia.mxo.internal.data.WritableDataSource
import com.zalbetia.mxo.internal.logging.Logger
import com.zalbetia.mxo.internal.systemcodes.SystemCodeCommon
import com.zalbetia.mxo.internal.systemcodes.SystemCodeInteractionMap
import com.zalbetia.mxo.internal.systemcodes.SystemCodePreferences
import com.zalbetia.mxo.internal.toMxoException
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

/**
 * An implementation of [WritableDataSource] for [InteractionMap]s stored in [Preferences].
 */
internal class InteractionMapPreferencesWritableDataSource(
    private val preferences: Preferences,
    private val jsonFormat: Json,
    private val logger: Logger
) : WritableDataSource<InteractionMap, InteractionMapDataSourceKey> {

    /**
     * Runtime simple class name, used as the tag in log calls and exception details, e.g.
     * "$name#retrieve".
     */
    private val name = this::class.simpleName

    /**
     * Creates a key to be used to identify an interaction map in [Preferences].
     */
    internal fun getSharedPreferencesKey(key: InteractionMapDataSourceKey): String {
        // The parts are joined with "|" through string templates, so a null thinstance or site key
        // appears as the text "null" in the key.
        val thinstanceUri = key.thinstance?.value
        val siteKey = key.siteKey?.value
        val touchpoint = key.touchpoint
        // Example: thinstance value u, site key s and touchpoint t give "InteractionMap|u|s|t".
        val baseKey = "InteractionMap|$thinstanceUri|$siteKey|$touchpoint"
        // The suffix is added only when the release id's string form is non-null and non-blank, so
        // release r yields "InteractionMap|u|s|t|r" and no release leaves no trailing separator.
        val releaseId =
            if (key.releaseId?.toString().isNullOrBlank()) {
                ""
            } else {
                "|${key.releaseId}"
            }

        return "$baseKey$releaseId"
    }

    /**
     * Stores an interaction map in [Preferences].
     */
    override suspend fun upsert(
        key: InteractionMapDataSourceKey,
        obj: InteractionMap
    ): MXOResult<InteractionMap, MXOException> {
        try {
            val siteKey = key.siteKey?.value
            val uri = key.thinstance?.value?.toString()
            val touchpoint = key.touchpoint.toString()
            // A blank touchpoint string or a null or blank site key or URI fails with
            // INVALID_KEY_FOR_OPERATION before Preferences is touched.
            if (touchpoint.isBlank() || siteKey.isNullOrBlank() || uri.isNullOrBlank()) {
                val systemCode = SystemCodeInteractionMap.INVALID_KEY_FOR_OPERATION
                logger.log(systemCode, null, key, "$name#update")
                val exception = MXOException(null, systemCode, key, "$name#update")
                return MXOResult.Failure(exception)
            }

            val sharedPreferencesKey = getSharedPreferencesKey(key)
            // Any encode or commit error is wrapped with ERROR_SERIALIZING, and the outer catch
            // then logs it and returns it as a Failure.
            try {
                val serializedInteractionMap = jsonFormat.encodeToString<InteractionMap?>(obj)
                preferences.commitString(sharedPreferencesKey, serializedInteractionMap)
            } catch (throwable: Throwable) {
                throw MXOException(throwable, SystemCodePreferences.ERROR_SERIALIZING)
            }

            // On success the same object passed in is returned, not a decoded copy.
            return MXOResult.Success(obj)
        } catch (throwable: Throwable) {
            logger.error(throwable)
            return MXOResult.Failure(throwable.toMxoException())
        }
    }

    /**
     * Always fails with METHOD_NOT_SUPPORTED after logging, whatever the key.
     */
    override suspend fun delete(key: InteractionMapDataSourceKey): MXOResult<Boolean, MXOException> {
        logger.log(SystemCodeCommon.METHOD_NOT_SUPPORTED, null, name, "delete")
        val exception = MXOException(null, SystemCodeCommon.METHOD_NOT_SUPPORTED, name, "delete")
        return MXOResult.Failure(exception)
    }

    /**
     * Always fails with METHOD_NOT_SUPPORTED after logging.
     */
    override suspend fun deleteAll(): MXOResult<Boolean, MXOException> {
        logger.log(SystemCodeCommon.METHOD_NOT_SUPPORTED, null, name, "deleteAll")
        val exception = MXOException(null, SystemCodeCommon.METHOD_NOT_SUPPORTED, name, "deleteAll")
        return MXOResult.Failure(exception)
    }

    override suspend fun retrieve(key: InteractionMapDataSourceKey): MXOResult<InteractionMap?, MXOException> {
        try {
            val siteKey = key.siteKey?.value
            val uri = key.thinstance?.value?.toString()
            val touchpoint = key.touchpoint.toString()
            if (touchpoint.isBlank() || siteKey.isNullOrBlank() || uri.isNullOrBlank()) {
                val systemCode = SystemCodeInteractionMap.INVALID_KEY_FOR_OPERATION
                logger.log(systemCode, null, key, "$name#retrieve")
                val exception = MXOException(null, systemCode, key, "$name#retrieve")
                return MXOResult.Failure(exception)
            }

            val sharedPreferencesKey = getSharedPreferencesKey(key)
            val interactionMap =
                try {
                    // An empty stored string counts as no map and yields Success(null), while a
                    // non-empty value is read again and decoded.
                    if (preferences.getString(sharedPreferencesKey).isEmpty()) {
                        null
                    } else {
                        val serializedInteractionMap = preferences.getString(sharedPreferencesKey)
                        jsonFormat.decodeFromString<InteractionMap?>(serializedInteractionMap)
                    }
                } catch (throwable: Throwable) {
                    // A decode or read error is wrapped with ERROR_SERIALIZING and becomes a
                    // Failure through the outer catch.
                    throw MXOException(throwable, SystemCodePreferences.ERROR_SERIALIZING)
                }

            return MXOResult.Success(interactionMap)
        } catch (throwable: Throwable) {
            logger.error(throwable)
            return MXOResult.Failure(throwable.toMxoException())
        }
    }

    /**
     * Always fails with METHOD_NOT_SUPPORTED after logging, whatever the key.
     */
    override suspend fun retrieveAll(key: InteractionMapDataSourceKey): MXOResult<List<InteractionMap>, MXOException> {
        logger.log(SystemCodeCommon.METHOD_NOT_SUPPORTED, null, name, "retrieveAll")
        val exception = MXOException(null, SystemCodeCommon.METHOD_NOT_SUPPORTED, name, "retrieveAll")
        return MXOResult.Failure(exception)
    }
}
