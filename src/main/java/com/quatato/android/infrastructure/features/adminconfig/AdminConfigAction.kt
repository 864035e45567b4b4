/*
 * Closed set of actions for the admin logging settings. It covers user intents (toggle logging,
 * change directory), persist and load requests with their success or failure results, and entering
 * or leaving the admin view.
 */
package com.quatato.android.infrastructure.features.adminconfig

import com.quatato.sdk.logging.SystemCode

internal sealed class AdminConfigAction {
    data class EnableLogToFile(val logEnabled: Boolean) : AdminConfigAction()
    data class UpdateLogFileDirectory(val path: String) : AdminConfigAction()

    object SetDirectoryPathSuccess : AdminConfigAction()
    data class SetDirectoryPathFailure(val systemCode: SystemCode, val throwable: Throwable?) : AdminConfigAction()

    object PersistLogToFile : AdminConfigAction()
    object PersistLogToFileSuccess : AdminConfigAction()
    data class PersistLogToFileFailure(val systemCode: SystemCode, val throwable: Throwable?) : AdminConfigAction()

    object LoadLogToFile : AdminConfigAction()
    data class LoadLogToFileSuccess(val logEnabled: Boolean, val directory: String?) : AdminConfigAction()
    /**
     * Unlike the other failure actions, the system code here may be null, so handlers must cope
     * with a failure that carries no code.
     */
    data class LoadLogToFileFailure(val systemCode: SystemCode?, val throwable: Throwable?) : AdminConfigAction()

    object EnterAdminView : AdminConfigAction()
    object ExitAdminView : AdminConfigAction()
}
