/*
 * Saves and loads objects as JSON strings with one shared Gson instance, both for Preferences and
 * for Android SharedPreferences. Serialization, parsing and write errors are logged through the
 * provider's logger rather than thrown, and failed reads return null.
 */
@file:JvmName("PreferencesUtils")

package com.quatato.android.infrastructure.sharedpreferences

import android.content.SharedPreferences
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.quatato.OneInternalProvider

@JvmField
val gson: Gson = OneInternalProvider.getGson()

suspend inline fun <reified T : Any?> Preferences.commitObject(key: String, value: T) {
    try {
        val json = gson.toJson(value)
        commitString(key, json)
    } catch (e: Exception) {
        OneInternalProvider.getLogger().error(e)
    }
}

suspend inline fun <reified T : Any?> Preferences.getObject(key: String): T? {
    return try {
        val json = getString(key)
        // Reified T lets the anonymous TypeToken capture the full generic type, so lists and maps
        // come back with their element types.
        gson.fromJson<T>(json, object : TypeToken<T>() {}.type)
    } catch (e: Exception) {
        OneInternalProvider.getLogger().error(e)
        null
    }
}

suspend inline fun <reified T: Any?> SharedPreferences.getObject(key: String): T? {
    return try {
        // A missing key gives null here, and Gson returns null for null input instead of failing.
        val json = getString(key, null)
        gson.fromJson<T>(json, object : TypeToken<T>() {}.type)
    } catch (e: Exception) {
        OneInternalProvider.getLogger().error(e)
        null
    }
}

// Returns the commit result, or Unit when serialization or writing failed
suspend fun <T: Any?> SharedPreferences.commitObject(key: String, value: T): Any {
    return try {
        // commit() writes synchronously and returns its Boolean success.
        edit().putString(
            key,
            gson.toJson(value)
        ).commit()
    } catch (e: Exception) {
        OneInternalProvider.getLogger().error(e)
        Unit
    }
}
