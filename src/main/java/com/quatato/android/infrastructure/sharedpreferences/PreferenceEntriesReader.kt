/*
 * Reads every SharedPreferences file of the app by scanning its shared_prefs directory, skipping
 * the SDK's own files. It opens each remaining file by name and turns its entries into typed
 * PreferenceEntryData records. Each record holds the value as a string and the source file name.
 * Lookup by key is not supported: it logs and returns null.
 */
package com.quatato.android.infrastructure.sharedpreferences

import android.content.Context

import com.quatato.android.domain.systemcodes.PreferencesCode
import com.quatato.android.infrastructure.data.ReadableDataSource
import com.quatato.android.infrastructure.util.FileFactory
import com.quatato.sdk.logging.Logger

import java.io.File

internal class PreferenceEntriesReader @JvmOverloads constructor(
    private val androidSdkInt: Int,
    private val context: Context,
    private val logger: Logger,
    private val fileFactory: FileFactory = FileFactory,
): ReadableDataSource<PreferenceEntryData, PreferenceEntryData.Key> {

    override suspend fun retrieve(key: PreferenceEntryData.Key): PreferenceEntryData? {
        logger.log(PreferencesCode.NOT_IMPLEMENTED, null,
            "retrieve",
            "PreferenceEntriesReader")

        return null
    }

    override suspend fun retrieveAll(): List<PreferenceEntryData> = buildList {
        // If the directory does not exist, the result is an empty list.
        if (sharedPrefsDir.exists()) {
            // Names are joined into the regex "quatato|one_session_params". Any file whose
            // name contains either one is skipped, not only exact matches.
            val excludedFiles = listOf(
                "quatato",
                "one_session_params"
            )

            // listFiles returns null on an I/O error, which also leads to an empty result.
            sharedPrefsDir.listFiles()
                ?.filter {
                    it.isFile &&
                        it.extension.contains("xml") &&
                        !it.name.contains(Regex(excludedFiles.joinToString("|")))
                }
                ?.map { it.name.replace(".xml","") }
                ?.map(::getEntries)
                ?.forEach(::addAll)
        }
    }

    /**
     * Recomputed on each access. Context.dataDir exists only from API 24, so older versions read
     * the path from applicationInfo.
     */
    private val sharedPrefsDir: File get() =
        if (androidSdkInt >= 24) {
            fileFactory.create(context.dataDir, "shared_prefs")
        } else {
            fileFactory.create(context.applicationInfo.dataDir, "shared_prefs")
        }

    private fun getEntries(prefName: String): List<PreferenceEntryData> =
        context.getSharedPreferences(prefName, Context.MODE_PRIVATE)
            .all.map { entry->
                val key = entry.key
                val value = entry.value
                // Non-string values are stringified; for example, Int 5 becomes IntEntry(key, "5",
                // prefName). Other types, such as string sets, map to null and are dropped by
                // filterNotNull.
                when (value) {
                    is String -> PreferenceEntryData.StringEntry(key, value, prefName)
                    is Int -> PreferenceEntryData.IntEntry(key, value.toString(), prefName)
                    is Boolean -> PreferenceEntryData.BoolEntry(key, value.toString(), prefName)
                    is Long -> PreferenceEntryData.LongEntry(key, value.toString(), prefName)
                    is Float -> PreferenceEntryData.FloatEntry(key, value.toString(), prefName)
                    else -> null
                }
            }
            .filterNotNull()
}
