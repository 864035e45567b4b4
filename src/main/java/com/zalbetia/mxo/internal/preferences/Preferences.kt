package com.zalbetia.mxo.internal.preferences

import android.content.SharedPreferences
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The SDK's key-value storage.
 */
internal interface Preferences {
    /** The text stored under [key], "" when none. */
    fun getString(key: String): String

    /** Stores [value] under [key] and returns whether it was written. */
    suspend fun commitString(key: String, value: String): Boolean
}

/**
 * [Preferences] in a [SharedPreferences] file.
 */
internal class SharedPreferencesPreferences(private val sharedPreferences: SharedPreferences) : Preferences {
    override fun getString(key: String): String = sharedPreferences.getString(key, null).orEmpty()

    override suspend fun commitString(key: String, value: String): Boolean =
        withContext(Dispatchers.IO) { sharedPreferences.edit().putString(key, value).commit() }
}
