package com.cylano.official.data.datastore

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.preferencesDataStore
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.longPreferencesKey
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

class SyncDataStoreManager(private val context: Context) {
    private val Context.newContentDataStore: DataStore<Preferences> by preferencesDataStore(
        name = "sync_datastore"
    )

    /**
     * The [CoroutineScope] for the full lifetime of the app process. Creating a scope using
     * `LifecycleOwner.coroutineScope` gives us a coroutine scope that will properly respect
     * [Lifecycle] events automatically.
     */
    private val applicationScope = ProcessLifecycleOwner.get().lifecycle.coroutineScope
    /**
     * The value is stored under "KEY_LAST_SYNC". Renaming the string loses the saved timestamp.
     */
    val KEY_LAST_SYNC = longPreferencesKey("KEY_LAST_SYNC")

    fun getData(): Flow<Preferences> =
        context.newContentDataStore.data

    /**
     * distinctUntilChanged suppresses emissions caused by writes to other keys in this file.
     */
    val lastSynced: Flow<Long> =
        getData().map {
            // This falls back to 0L when nothing is stored yet, so the flow never emits null.
            it[KEY_LAST_SYNC] ?: 0L
        }.distinctUntilChanged()

    /**
     * [updateLongPreference] function will persist the given long preference in the background within
     * [applicationScope].
     */
    fun updateLongPreference(
        key: Preferences.Key<Long>, value: Long
    ) = applicationScope.launch {
        // Any Long key goes into the same file. The write is atomic, and the returned Job finishes
        // once it is persisted.
        context.newContentDataStore.edit { mutate: MutablePreferences ->
            mutate[key] = value
        }
    }
}
