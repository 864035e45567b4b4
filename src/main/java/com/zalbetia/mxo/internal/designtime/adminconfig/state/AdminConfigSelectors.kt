package com.zalbetia.mxo.internal.designtime.adminconfig.state

import com.zalbetia.mxo.internal.state.QuatatoState
import com.zalbetia.mxo.internal.state.reselect.Selector
import com.zalbetia.mxo.internal.state.reselect.safe.createSafeSelector
import com.zalbetia.mxo.internal.state.reselect.unsafe.createUnsafeSelector

import java.io.File

/**
 * Selector to extract the root [AdminConfigState] from the [QuatatoState].
 *
 * This selector retrieves the [AdminConfigState] if it exists, otherwise returns `null`.
 */
private val adminConfigRootSelector: Selector<QuatatoState, AdminConfigState?> = Selector<QuatatoState, AdminConfigState?> {
    // Null when either the whole state or the admin config slice is absent.
    it?.adminConfigState
}

/**
 * Unsafe selector for extracting the log file directory from the [AdminConfigState].
 *
 * This selector retrieves the directory of the log file or an empty string if the directory is null.
 */
private val selectLogFileDirectory: Selector<QuatatoState, String> = adminConfigRootSelector.createUnsafeSelector {
    // The unsafe variant passes the slice through as nullable, so a missing slice or directory
    // yields an empty string here.
    it?.directory.orEmpty()
}

/**
 * Safe selector to extract whether logging to file is enabled from the [AdminConfigState].
 *
 * This selector checks if the log file logging is enabled.
 */
internal val selectIsLoggingToFile: Selector<QuatatoState, Boolean> = adminConfigRootSelector.createSafeSelector {
    // The lambda reads the slice without a null check, unlike the unsafe selector, which must
    // handle null itself.
    it.logEnabled
}

/**
 * Safe selector to extract the log file directory from the [AdminConfigState].
 *
 * This selector converts the log file directory string to a [File] object.
 */
internal val selectLoggingFileDirectory: Selector<QuatatoState, File> = selectLogFileDirectory.createSafeSelector {
    // Built from the string selector, so a missing directory reaches this step as an empty string
    // rather than null.
    File(it)
}

/**
 * Safe selector to extract whether the admin configuration screen is open from the [AdminConfigState].
 *
 * This selector determines if the admin configuration screen is currently open.
 */
internal val selectIsAdminConfigScreenOpen: Selector<QuatatoState, Boolean> = adminConfigRootSelector.createSafeSelector {
    it.openScreen
}
