/*
 * Reads and writes the logging switch and the log directory path in a Preferences store. Each
 * method falls back when the store is null: it logs NULL_SHARED_PREFERENCES and returns false or
 * "", or writes nothing.
 */
package com.quatato.android.infrastructure.features.adminconfig

import com.quatato.OneInternalProvider
import com.quatato.android.domain.systemcodes.PreferencesCode
import com.quatato.android.infrastructure.sharedpreferences.Preferences
import com.quatato.sdk.logging.Logger

class SharedPreferencesAdminConfig(
    private val preferences: Preferences?,
    private val logger: Logger = OneInternalProvider.getLogger()
) : AdminConfigPreferences {

    override suspend fun isLoggingEnabled(): Boolean =
        if (preferences != null) {
            // Logging stays off until something has been stored under this key.
            preferences.getBoolean(ENABLED_KEY, false)
        } else {
            logger.log(systemCode = PreferencesCode.NULL_SHARED_PREFERENCES)
            false
        }

    override suspend fun getLogFileDirectory(): String =
        if (preferences != null) {
            // A stored null and a missing key both come back as "".
            preferences.getString(DIRECTORY_KEY, "") ?: ""
        } else {
            logger.log(systemCode = PreferencesCode.NULL_SHARED_PREFERENCES)
            ""
        }

    override suspend fun setLoggingEnabled(enabled: Boolean) {
        if (preferences != null) {
            preferences.commitBoolean(ENABLED_KEY, enabled)
        } else {
            logger.log(systemCode = PreferencesCode.NULL_SHARED_PREFERENCES)
        }
    }

    override suspend fun setLogFileDirectory(logFileDirectory: String) {
        if (preferences != null) {
            preferences.commitString(DIRECTORY_KEY, logFileDirectory)
        } else {
            logger.log(systemCode = PreferencesCode.NULL_SHARED_PREFERENCES)
        }
    }

    companion object {
        /**
         * Reads and writes use only these keys, so renaming either one stops values saved under
         * the old key from being read.
         */
        private const val ENABLED_KEY = "one-log-to-file-enabled"
        private const val DIRECTORY_KEY = "one-log-to-file-directory-path"
    }
}
