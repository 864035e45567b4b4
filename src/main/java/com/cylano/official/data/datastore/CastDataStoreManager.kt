package com.cylano.official.data.datastore

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.preferencesDataStore
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.coroutineScope
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

class CastDataStoreManager @Inject constructor(
    private val context: Context
) {

    companion object {
        /**
         * The stored key name is "KEY_CAST_DEVICE", not the property name. Changing the string
         * orphans any id saved under the old name.
         */
        val KEY_CAST_DEVICE_ID = stringPreferencesKey("KEY_CAST_DEVICE")
    }

    private val Context.castDataStore: DataStore<Preferences> by preferencesDataStore(
        name = "cast_datastore"
    )

    /**
     * The [CoroutineScope] for the full lifetime of the app process. Creating a scope using
     * `LifecycleOwner.coroutineScope` gives us a coroutine scope that will properly respect
     * [Lifecycle] events automatically.
     */
    private val applicationScope = ProcessLifecycleOwner.get().lifecycle.coroutineScope
    /**
     * The store emits on every write to this file. distinctUntilChanged drops repeats, so
     * collectors only see a changed device id.
     */
    val currentCastDeviceId: Flow<String?> =
        context.castDataStore.data.map {
            // This is null until updateCastDeviceId has run once.
            it[KEY_CAST_DEVICE_ID]
        }.distinctUntilChanged()

    /**
     * [updateCastDeviceId] persists the given cast device id in the background within
     * [applicationScope].
     */
    fun updateCastDeviceId(value: String) = applicationScope.launch {
        // edit applies the change atomically and suspends until it is written. The returned Job
        // completes after that.
        context.castDataStore.edit { preferences: MutablePreferences ->
            preferences[KEY_CAST_DEVICE_ID] = value
        }
    }
}
