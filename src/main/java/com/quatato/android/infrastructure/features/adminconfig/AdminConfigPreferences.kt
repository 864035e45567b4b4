/*
 * Suspending store for the logging switch and the optional log file directory.
 */
package com.quatato.android.infrastructure.features.adminconfig

interface AdminConfigPreferences {
    suspend fun isLoggingEnabled(): Boolean
    suspend fun setLoggingEnabled(enabled: Boolean)

    suspend fun getLogFileDirectory(): String?
    suspend fun setLogFileDirectory(logFileDirectory: String)
}
