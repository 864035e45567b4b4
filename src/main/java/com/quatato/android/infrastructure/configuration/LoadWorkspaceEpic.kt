/*
 * Reacts to each successful login, manual or automatic, by fetching the workspace id from the
 * design-time API and reporting the outcome as configuration actions. Matching actions go through
 * flatMapMerge, so each one gets its own flow on the io dispatcher, and overlapping logins may
 * fetch at the same time. Each flow reads the current state. Only when the configuration is valid
 * and a site key is selected does it emit FetchWorkspace, followed by exactly one success or
 * failure action.
 */
package com.quatato.android.infrastructure.configuration

import com.quatato.OneInternalProvider
import com.quatato.android.domain.configuration.Workspace
import com.quatato.android.domain.systemcodes.ConfigurationCode
import com.quatato.android.infrastructure.authentication.AuthenticationAction
import com.quatato.android.state.QuatatoState
import com.quatato.sdk.coroutines.CoroutineDispatchers
import com.quatato.sdk.state.middleware.epic.Epic
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.flatMapMerge
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

fun loadWorkspaceEpic(
    epicDispatchers: CoroutineDispatchers,
): Epic<QuatatoState> =
    Epic { actions, getState ->
        actions
            .filter {
                // Only these two success actions pass, and every other action is dropped before
                // any work starts.
                when (it) {
                    is AuthenticationAction.PerformLoginSuccess,
                    is AuthenticationAction.AutoLoginSuccess,
                    -> true
                    else -> false
                }
            }
            .flatMapMerge {
                flow {
                    try {
                        val state = getState()
                        val isValidConfiguration = isValidConfiguration(state)
                        val siteKey = selectSiteKey(state)

                        // If either check fails, the flow completes without emitting anything, so
                        // no fetch or failure action is dispatched.
                        if (isValidConfiguration && siteKey != null) {
                            try {
                                emit(ConfigurationAction.FetchWorkspace)

                                // A null API, a null response, or a response that is unsuccessful
                                // or has no id all end as FetchWorkspaceFailure with no throwable.
                                val result = OneInternalProvider.getOneDesignTimeApi()
                                    ?.getWorkspaceId(siteKey.key)
                                    ?.let {
                                        // The id is read before the success flag is checked
                                        val id = it.dataBody?.data?.get(0)?.id
                                        if (it.isSuccessful && id != null) {
                                            ConfigurationAction.FetchWorkspaceSuccess(
                                                workspace = Workspace(id)
                                            )
                                        } else {
                                            null
                                        }
                                    }
                                    ?: ConfigurationAction.FetchWorkspaceFailure(
                                        systemCode = ConfigurationCode.ERROR_FETCHING_WORKSPACE,
                                        throwable = null
                                    )

                                emit(result)
                            } catch (exception: Throwable) {
                                // Anything thrown by the call or by reading the response becomes a
                                // failure action that carries the exception.
                                emit(
                                    ConfigurationAction.FetchWorkspaceFailure(
                                        systemCode = ConfigurationCode.ERROR_FETCHING_WORKSPACE,
                                        throwable = exception
                                    )
                                )
                            }
                        }
                    } catch (exception: Throwable) {
                        // Errors outside the fetch block, such as those from reading the state,
                        // are only logged and emit no action.
                        OneInternalProvider.getLogger().error(exception)
                    }
                }
                    .flowOn(epicDispatchers.io)
            }
    }
