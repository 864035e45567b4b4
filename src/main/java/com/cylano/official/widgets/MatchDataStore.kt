/*
 * Stores the match widget's state as JSON strings in a Preferences DataStore under two keys and
 * exposes them as a DataStore<MatchWidgetState>. Reading maps the stored preferences to one of
 * three states. Updating decodes the current state, passes it to the caller's transform and writes
 * the result back to its key. The state is then read back from storage and returned. getInstance
 * hands out one shared object, so every caller reads and writes the same preferences file.
 */
package com.cylano.official.widgets

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.preferencesDataStore
import com.cylano.official.data.model.MatchWidgetState
import com.google.gson.Gson
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map

class MatchDataStore(val context: Context) : DataStore<MatchWidgetState> {

    private val Context.matchDataStore: DataStore<Preferences> by preferencesDataStore(name = "match_data_store")

    // A non-empty live match entry takes precedence over a countdown entry
    override val data: Flow<MatchWidgetState> = context.matchDataStore.data.map { preferences ->
        if (!preferences[liveMatchKey].isNullOrEmpty()) {
            Gson().fromJson(preferences[liveMatchKey], MatchWidgetState.LiveMatch::class.java)
        } else if (!preferences[countdownKey].isNullOrEmpty()) {
            Gson().fromJson(preferences[countdownKey], MatchWidgetState.CountDown::class.java)
        } else {
            MatchWidgetState.NoMatch
        }
    }

    /**
     * The transform receives the state as currently decoded by data, and it runs inside the
     * preferences edit.
     */
    override suspend fun updateData(transform: suspend (t: MatchWidgetState) -> MatchWidgetState): MatchWidgetState {
        // A NoMatch result matches neither branch and writes nothing, so whichever entry was
        // stored before stays and is what gets returned.
        context.matchDataStore.edit { preferences ->
            val matchWidgetState = transform(data.first())
            // Storing one state clears the other so only one is active at a time
            when (matchWidgetState) {
                is MatchWidgetState.CountDown -> {
                    preferences[countdownKey] = Gson().toJson(matchWidgetState)
                    preferences[liveMatchKey] = ""
                }
                is MatchWidgetState.LiveMatch -> {
                    preferences[liveMatchKey] = Gson().toJson(matchWidgetState)
                    preferences[countdownKey] = ""
                }
                else -> {}
            }
        }

        // The result is decoded again from storage rather than taken from the transform, so
        // callers get exactly what data emits after the edit.
        return data.first()
    }

    companion object {
        private val countdownKey = stringPreferencesKey("countdown")
        private val liveMatchKey = stringPreferencesKey("liveMatch")

        private var instance: MatchDataStore? = null
        /**
         * The lock is taken only while instance is null, and the context given on the first call
         * is the one kept for every later call.
         */
        fun getInstance(context: Context) = instance ?: synchronized(this) {
            instance ?: MatchDataStore(context).also { instance = it }
        }
    }
}
