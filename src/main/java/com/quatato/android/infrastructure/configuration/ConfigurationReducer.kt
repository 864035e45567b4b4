/*
 * Folds each ConfigurationAction into QuatatoState's configurationState and passes every other
 * action through untouched. The workspace fetch and the touchpoint creation each set their own
 * in-progress flag on start and clear it on success or failure. A failure also records its
 * systemCode and throwable, and only Update clears them.
 */
package com.quatato.android.infrastructure.configuration

import com.quatato.android.state.QuatatoState
import com.quatato.sdk.state.Reducer

/**
 * A new configuration replaces the old one (and so forgets its workspace); the workspace fetched
 * for it is kept in it.
 */
internal fun configurationReducer(): Reducer<QuatatoState> = Reducer { state, action ->
    val current = state.configurationState ?: ConfigurationState()
    // Any other action returns the state as it is, so a null configurationState stays null until a
    // configuration action arrives.
    if (action !is ConfigurationAction) return@Reducer state
    // There is no else branch, so a new ConfigurationAction subtype must be handled here before
    // this when compiles.
    val next = when (action) {
        is ConfigurationAction.Update -> current.copy(configuration = action.configuration, systemCode = null, throwable = null)
        is ConfigurationAction.UpdateWorkspace -> current.copy(configuration = current.configuration.copy(workspace = action.workspace))
        // Starting a fetch leaves the error of an earlier failure in place; a later success does
        // not clear it either.
        ConfigurationAction.FetchWorkspace -> current.copy(isFetchingWorkspace = true)
        is ConfigurationAction.FetchWorkspaceSuccess -> current.copy(
            isFetchingWorkspace = false,
            configuration = current.configuration.copy(workspace = action.workspace),
        )
        is ConfigurationAction.FetchWorkspaceFailure -> current.copy(
            isFetchingWorkspace = false, systemCode = action.systemCode, throwable = action.throwable,
        )
        // The touchpoint itself is not kept in this slice; success only lowers the flag.
        ConfigurationAction.CreateTouchpoint -> current.copy(isCreatingTouchpoint = true)
        ConfigurationAction.CreateTouchpointSuccess -> current.copy(isCreatingTouchpoint = false)
        is ConfigurationAction.CreateTouchpointFailure -> current.copy(
            isCreatingTouchpoint = false, systemCode = action.systemCode, throwable = action.throwable,
        )
    }
    // Once any configuration action is handled, a ConfigurationState exists, even if none did
    // before.
    state.copy(configurationState = next)
}
