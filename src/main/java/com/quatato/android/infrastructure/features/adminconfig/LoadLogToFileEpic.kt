/*
 * Loads the log-to-file settings from the admin config preferences each time an AppCreated action
 * arrives. The first flow keeps only AppCreated actions from the stream. The second maps each of
 * them to a success action carrying the stored flag and directory, or to a failure action if
 * reading throws. Because of flowOn, that work runs on the IO dispatcher.
 */
package com.quatato.android.infrastructure.features.adminconfig

import com.quatato.OneInternalProvider
import com.quatato.android.domain.systemcodes.AdminConfigCode
import com.quatato.android.infrastructure.initialization.InitializationAction
import com.quatato.android.state.QuatatoState
import com.quatato.sdk.coroutines.CoroutineDispatchers
import com.quatato.sdk.state.middleware.epic.Epic

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

internal fun loadLogToFileEpic(
    epicDispatchers: CoroutineDispatchers,
): Epic<QuatatoState> =
    Epic epicScope@{ actions, _ ->
        val appCreatedEvents: Flow<InitializationAction.AppCreated> = flow {
            actions.collect { action ->
                if (action is InitializationAction.AppCreated) {
                    emit(action)
                }
            }
        }

        return@epicScope flow {
            appCreatedEvents.collect { _ ->
                var action: AdminConfigAction
                action = try {
                    // Missing preferences give logging disabled and a null directory rather than a
                    // failure.
                    val isLoggingToFile = OneInternalProvider.getAdminConfigPreferences()?.isLoggingEnabled() ?: false
                    val logFileDirectory: String? = OneInternalProvider.getAdminConfigPreferences()?.getLogFileDirectory()

                    AdminConfigAction.LoadLogToFileSuccess(
                        logEnabled = isLoggingToFile,
                        directory = logFileDirectory,
                    )
                } catch (throwable: Throwable) {
                    // The Throwable is caught inside collect, logged and turned into a failure
                    // action, so later AppCreated actions are still handled.
                    OneInternalProvider.getLogger().log(AdminConfigCode.LOAD_LOG_TO_FILE_FAILURE, throwable)
                    AdminConfigAction.LoadLogToFileFailure(
                        systemCode = AdminConfigCode.LOAD_LOG_TO_FILE_FAILURE,
                        throwable = throwable,
                    )
                }
                emit(action)
            }
        }.flowOn(epicDispatchers.io)
    }
