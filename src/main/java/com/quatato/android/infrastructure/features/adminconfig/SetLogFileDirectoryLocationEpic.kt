/*
 * Turns each UpdateLogFileDirectory action into a short run of actions. It first emits
 * PersistLogToFile, then stores the new path in the admin config preferences, then emits either
 * success or failure. flatMapMerge lets several requests run at the same time, and flowOn moves
 * the store onto the io dispatcher.
 */
package com.quatato.android.infrastructure.features.adminconfig

import com.quatato.OneInternalProvider
import com.quatato.android.domain.systemcodes.AdminConfigCode
import com.quatato.android.state.QuatatoState
import com.quatato.sdk.coroutines.CoroutineDispatchers
import com.quatato.sdk.state.middleware.epic.Epic
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.flatMapMerge
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

fun setLogFileDirectoryLocationEpic(
    epicDispatchers: CoroutineDispatchers
): Epic<QuatatoState> = Epic { actions, _ ->
    actions
        .filterIsInstance<AdminConfigAction.UpdateLogFileDirectory>()
        .flatMapMerge { action ->
            flow {
                // PersistLogToFile is emitted before the path is stored, so it goes out even when
                // the store then fails.
                emit(AdminConfigAction.PersistLogToFile)
                try {
                    // If no preferences object is returned, the safe call skips the store and
                    // success is still emitted.
                    OneInternalProvider.getAdminConfigPreferences()?.setLogFileDirectory(action.path)
                    emit(AdminConfigAction.SetDirectoryPathSuccess)
                } catch (logFileDirectoryException: Throwable) {
                    emit(
                        AdminConfigAction.SetDirectoryPathFailure(
                            systemCode = AdminConfigCode.PERSIST_LOG_TO_FILE_FAILURE,
                            throwable = logFileDirectoryException
                        )
                    )
                }
            }.flowOn(epicDispatchers.io)
        }
}
