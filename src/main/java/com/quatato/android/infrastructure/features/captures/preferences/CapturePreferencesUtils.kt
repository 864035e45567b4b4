@file:JvmName("CapturePreferencesUtils")

package com.quatato.android.infrastructure.features.captures.preferences

import com.quatato.android.infrastructure.data.ReadableDataSource
import com.quatato.android.infrastructure.server.entitys.Captures
import com.quatato.android.infrastructure.sharedpreferences.PreferenceEntryData
import kotlinx.coroutines.runBlocking

const val CAPTURE_PREF_PATH_PREFIX = "/pref"

/**
 * Converts captures into their associated [PreferenceEntryData] values.
 * All entries are read from the [ReadableDataSource] via [ReadableDataSource.retrieveAll],
 * blocking the calling thread.
 *
 * The resulting map will associate [Captures.id] -> [PreferenceEntryData.stringValue]
 */
fun ReadableDataSource<PreferenceEntryData, PreferenceEntryData.Key>.mapToCaptures(
    preferenceCaptures: List<Captures>
): Map<String, String> {
    // build a map of preference entries associated by their captures point path.
    val pathsToValues: Map<String, String> = runBlocking {
        // If two entries give the same path, toMap keeps the last one.
        retrieveAll().map {
            it.toPath() to it.stringValue
        }.toMap()
    }

    // iterate through captures and map their associated values to them via their paths
    val captureValues: MutableMap<String, String> = mutableMapOf()
    preferenceCaptures.forEach { captures ->
        val value = pathsToValues[captures.path] ?: return@forEach
        // A repeated capture id overwrites the earlier value.
        captureValues[captures.id] = value
    }

    return captureValues
}

/**
 * E.g. belongsTo "a" and name "b" give "/pref/a/b".
 */
private fun entryPath(belongsTo: String, name: String) = "$CAPTURE_PREF_PATH_PREFIX/$belongsTo/$name"

fun PreferenceEntryItem.toPath() = entryPath(belongsTo, name)

fun PreferenceEntryData.toPath() = entryPath(belongsTo, name)
