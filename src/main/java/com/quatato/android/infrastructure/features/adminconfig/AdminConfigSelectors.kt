/*
 * Derives admin-config values from the app state. A root selector reads the admin config slice,
 * and the others build on it to give the logging flag, the open flag and a log file path under the
 * stored directory.
 */
@file:JvmName("AdminConfigSelectors")

package com.quatato.android.infrastructure.features.adminconfig

import com.quatato.android.state.QuatatoState
import com.quatato.sdk.state.reselect.Selector
import com.quatato.sdk.state.reselect.safe.createSafeSelector
import com.quatato.sdk.state.reselect.unsafe.createUnsafeSelector

import java.io.File

private val root: Selector<QuatatoState, AdminConfigState?> = Selector { state -> state?.adminConfigState }

private val selectLogFileDirectory: Selector<QuatatoState, String?> =
    createUnsafeSelector(root) { state -> state?.logFileDirectory }

/**
 * Comparing with true turns a missing slice into false.
 */
val selectIsLoggingToFile: Selector<QuatatoState, Boolean> =
    createSafeSelector(root) { state -> state?.isLoggingToFile == true }

// The log file lives under the configured directory.
val selectLoggingFileDirectory: Selector<QuatatoState, File> =
    createSafeSelector(selectLogFileDirectory) { logFileDirectoryString ->
        File(logFileDirectoryString, "com/quatato/Quatato_log")
    }

val selectIsAdminConfigScreenOpen: Selector<QuatatoState, Boolean> =
    createSafeSelector(root) { state -> state?.isAdminConfigOpen ?: false }
