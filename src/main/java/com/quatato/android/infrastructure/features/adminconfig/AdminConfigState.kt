package com.quatato.android.infrastructure.features.adminconfig

/**
 * isLoggingToFile - whether the SDK is logging to file
 *
 * isLoadingLogToFile - whether we're currently loading the log to file state
 *
 * logFileDirectory - where the root directory is - must attach File Name to this when used
 */
data class AdminConfigState(
    val isLoggingToFile: Boolean = false,
    val isLoadingLogToFile: Boolean = true,
    val logFileDirectory: String = "",
    val isAdminConfigOpen: Boolean = false,
)
