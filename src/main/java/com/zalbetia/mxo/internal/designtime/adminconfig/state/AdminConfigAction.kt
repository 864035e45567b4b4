package com.zalbetia.mxo.internal.designtime.adminconfig.state

import com.zalbetia.mxo.internal.logging.SystemCode

/** Sealed class representing various actions that can be performed on the AdminConfig state. */
internal sealed class AdminConfigAction {

    /**
     * Enables or disables logging to a file.
     *
     * - true to enable logging to file, false to disable it.
     */
    class EnableLogToFile(val logEnabled: Boolean) : AdminConfigAction()

    /**
     * Updates the log file directory.
     *
     * - The path of the new log file directory.
     */
    data class UpdateLogFileDirectory(val path: String) : AdminConfigAction()

    /** Indicates a successful attempt to set the directory path of log file. */
    object SetDirectoryPathSuccess : AdminConfigAction()

    /**
     * Indicates a failed attempt to set the directory path of log file.
     *
     * - The system code indicating the error.
     * - An optional throwable that caused the failure.
     */
    data class SetDirectoryPathFailure(
        val systemCode: SystemCode,
        @Suppress("detekt:UnusedPrivateProperty") val throwable: Throwable?,
    ) : AdminConfigAction()

    /** Persists log-to-file event. */
    object PersistLogToFile : AdminConfigAction()

    /** Indicates a successful persistence of log-to-file event. */
    object PersistLogToFileSuccess : AdminConfigAction()

    /**
     * Indicates a failure to persist log-to-file event.
     *
     * - The system code indicating the error.
     * - An optional throwable that caused the failure.
     */
    data class PersistLogToFileFailure(
        val systemCode: SystemCode,
        @Suppress("detekt:UnusedPrivateProperty") val throwable: Throwable?,
    ) : AdminConfigAction()

    /** Loads the log-to-file configuration. */
    object LoadLogToFile : AdminConfigAction()

    /**
     * Indicates a successful load of the log-to-file configuration.
     *
     * - Whether logging to file is enabled.
     * - The log file directory, if any.
     */
    data class LoadLogToFileSuccess(
        val logEnabled: Boolean,
        val directory: String?,
    ) : AdminConfigAction()

    /**
     * Indicates a failure to load the log-to-file configuration.
     *
     * - An optional system code indicating the error.
     * - An optional throwable that caused the failure.
     */
    data class LoadLogToFileFailure(
        val systemCode: SystemCode?,
        @Suppress("detekt:UnusedPrivateProperty") val throwable: Throwable?,
    ) : AdminConfigAction()
}
