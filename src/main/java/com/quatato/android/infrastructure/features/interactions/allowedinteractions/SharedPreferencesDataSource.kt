/*
 * Each map is written as JSON under PREFIX plus the key's storageKey and read back into
 * AllowedInteractions. The eTag is not part of storageKey, so storing a map with a new eTag
 * overwrites the earlier entry for the same touchpoint.
 */
package com.quatato.android.infrastructure.features.interactions.allowedinteractions

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.quatato.OneInternalProvider
import com.quatato.android.domain.features.interactions.AllowedInteraction
import com.quatato.android.infrastructure.data.DataSource
import com.quatato.android.infrastructure.data.WritableDataSource
import com.quatato.android.infrastructure.sharedpreferences.Preferences
import com.quatato.sdk.logging.Logger

/**
 * Keeps the last interaction map of each touchpoint in the SDK's preferences (as JSON), so the
 * SDK knows what it may send before the server has answered.
 */
class SharedPreferencesDataSource(
    private val preferences: Preferences?,
    private val logger: Logger = OneInternalProvider.getLogger(),
) : WritableDataSource<AllowedInteractions, AllowedInteractionsDataSourceKey> {

    /**
     * A single Gson instance serves both retrieve and updateOrCreate.
     */
    private val gson = Gson()

    /**
     * The JSON shape on disk holds the regex strings and the raw eTag value, both nullable.
     */
    private data class Stored(val interactions: List<String?>?, val eTag: String?)

    override suspend fun retrieve(key: AllowedInteractionsDataSourceKey): AllowedInteractions {
        // A missing entry and a null preferences object both lead to this exception.
        val json = preferences?.getString(prefKey(key), null)
            ?: throw DataSource.DataSourceException("No interaction map stored for ${key.storageKey}")
        // Malformed JSON makes Gson throw here.
        val stored = gson.fromJson(json, Stored::class.java)
        // A null list stays null rather than becoming empty, and a null eTag stays null.
        return AllowedInteractions(
            interactions = stored.interactions?.map { AllowedInteraction(it) },
            eTag = stored.eTag?.let(::ETag),
        )
    }

    /**
     * Listing all maps is unsupported: this always gives an empty list and logs at debug level.
     */
    override suspend fun retrieveAll(): List<AllowedInteractions> {
        logger.debug { "SharedPreferencesDataSource#retrieveAll is not supported" }
        return emptyList()
    }

    /**
     * key.eTag is ignored, because prefKey depends on storageKey only.
     */
    override suspend fun updateOrCreate(key: AllowedInteractionsDataSourceKey, value: AllowedInteractions) {
        // Unlike retrieve, a missing preferences object fails the write instead of skipping it.
        val prefs = preferences ?: throw DataSource.DataSourceException("No preferences to store the interaction map in")
        prefs.commitString(
            prefKey(key),
            gson.toJson(Stored(value.allowedInteractions?.map { it.regex }, value.eTag?.value)),
        )
    }

    /**
     * For thinstance uri T, site key S, touchpoint P and no release, the key is
     * "allowed_interactions|T|S|P|"; a null part appears as "null".
     */
    private fun prefKey(key: AllowedInteractionsDataSourceKey) = PREFIX + key.storageKey

    private companion object {
        /**
         * The prefix keeps these entries apart from other keys in the same preferences.
         */
        const val PREFIX = "allowed_interactions|"
    }
}
