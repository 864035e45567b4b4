/*
 * Turns each EnableLogToFile action into a start action, a write of its logging flag to the admin
 * config preferences, and then a success or failure action. transformLatest abandons an unfinished
 * sequence when a newer enable action arrives, and flowOn runs the work on the IO dispatcher.
 */
package com.quatato.android.infrastructure.features.adminconfig

import com.quatato.OneInternalProvider
import com.quatato.android.domain.systemcodes.AdminConfigCode
import com.quatato.android.state.QuatatoState
import com.quatato.sdk.coroutines.CoroutineDispatchers
import com.quatato.sdk.state.middleware.epic.Epic
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.transformLatest

fun persistLogToFileEpic(
    epicDispatchers: CoroutineDispatchers
): Epic<QuatatoState> =
    Epic { actions, _ ->
        actions.filterIsInstance<AdminConfigAction.EnableLogToFile>()
            .transformLatest { action ->
                emitAll(
                    flow {
                        // Emitted before the write, so it always comes before that action's
                        // success or failure.
                        emit(AdminConfigAction.PersistLogToFile)
                        try {
                            // When no preferences object is returned, nothing is written, yet
                            // success is still emitted.
                            OneInternalProvider.getAdminConfigPreferences()
                                ?.setLoggingEnabled(action.logEnabled)

                            emit(AdminConfigAction.PersistLogToFileSuccess)
                        } catch (thr: Throwable) {
                            // A throwable from the write becomes a failure action carrying the
                            // code, instead of ending the epic's flow.
                            emit(
                                AdminConfigAction.PersistLogToFileFailure(
                                    AdminConfigCode.PERSIST_LOG_TO_FILE_FAILURE,
                                    thr,
                                )
                            )
                        }
                    }
                )
            }
            .flowOn(epicDispatchers.io)
    }
