/*
 * Stores a set of video ID strings in a Preferences DataStore and exposes it as a Flow, while
 * writes run as fire-and-forget coroutines on the process lifecycle scope.
 */
package com.cylano.official.data.datastore

import android.content.Context
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringSetPreferencesKey
import androidx.datastore.preferences.preferencesDataStore
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.coroutineScope
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

const val DATASTORE_NAME = "video_playlist_datastore"

class VideoPlaylistDataStoreManager(
    private val context: Context,
) {
    private val Context.arsenalDataStore by preferencesDataStore(name = DATASTORE_NAME)

    /**
     * Outlives any single screen, so a write started here still finishes after that screen closes.
     */
    private val applicationScope = ProcessLifecycleOwner.get().lifecycle.coroutineScope

    val KEY_VIDEO_ID = stringSetPreferencesKey("KEY_VIDEO_ID")

    /**
     * A missing key reads as an empty set, and distinctUntilChanged skips emissions where only
     * other keys changed.
     */
    val videoIds =
        context.arsenalDataStore.data
            .map { prefs -> prefs[KEY_VIDEO_ID] ?: mutableSetOf() }
            .distinctUntilChanged()

    /**
     * The returned Job can be joined to wait for the write.
     */
    fun saveSet(
        key: Preferences.Key<Set<String>>,
        value: Set<String>,
    ) = applicationScope.launch {
        context.arsenalDataStore.edit { prefs ->
            prefs[key] = value
        }
    }

    fun clearData() {
        applicationScope.launch {
            // Clears every key, so videoIds then emits an empty set.
            context.arsenalDataStore.edit { prefs ->
                prefs.clear()
            }
        }
    }
}
