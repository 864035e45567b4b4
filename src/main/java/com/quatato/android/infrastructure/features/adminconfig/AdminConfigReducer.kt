/*
 * Reduces AdminConfigAction into adminConfigState; adminConfigState is read without a null
 * fallback. Loading the stored log-to-file setting raises a flag that success or failure lowers. A
 * failed load keeps the previous values.
 */
package com.quatato.android.infrastructure.features.adminconfig

import com.quatato.android.state.QuatatoState
import com.quatato.sdk.state.Reducer

/** Logging to a file (on/off, where) and whether the admin settings screen is open. */
internal fun adminConfigReducer(): Reducer<QuatatoState> = Reducer { state, action ->
    val current = state.adminConfigState
    // Any action outside AdminConfigAction leaves the whole state untouched.
    if (action !is AdminConfigAction) return@Reducer state
    val next = when (action) {
        is AdminConfigAction.EnableLogToFile -> current.copy(isLoggingToFile = action.logEnabled)
        is AdminConfigAction.UpdateLogFileDirectory -> current.copy(logFileDirectory = action.path)
        // When a successful load has a null directory, the directory already held is kept; the
        // logging flag is always taken from the load.
        AdminConfigAction.LoadLogToFile -> current.copy(isLoadingLogToFile = true)
        is AdminConfigAction.LoadLogToFileSuccess -> current.copy(
            isLoadingLogToFile = false,
            isLoggingToFile = action.logEnabled,
            logFileDirectory = action.directory ?: current.logFileDirectory,
        )
        is AdminConfigAction.LoadLogToFileFailure -> current.copy(isLoadingLogToFile = false)
        // Opening and closing the admin settings screen only toggle this flag.
        AdminConfigAction.EnterAdminView -> current.copy(isAdminConfigOpen = true)
        AdminConfigAction.ExitAdminView -> current.copy(isAdminConfigOpen = false)
        // These outcomes leave the slice as it was; nothing in this state tracks them.
        AdminConfigAction.SetDirectoryPathSuccess,
        is AdminConfigAction.SetDirectoryPathFailure,
        AdminConfigAction.PersistLogToFile,
        AdminConfigAction.PersistLogToFileSuccess,
        is AdminConfigAction.PersistLogToFileFailure -> current
    }
    // A new QuatatoState is built even when next equals current.
    state.copy(adminConfigState = next)
}
