package com.zalbetia.mxo.internal.designtime.adminconfig.state

import com.zalbetia.mxo.internal.state.CombinedReducerBuilder
import com.zalbetia.mxo.internal.state.Reducer
import com.zalbetia.mxo.internal.state.QuatatoState

/**
 * Represents the name of the admin configuration state.
 * The name is derived from the class name `AdminConfigState`.
 */
internal val adminConfigStateName = AdminConfigState::class.simpleName!!

/**
 * Extension property to retrieve the [AdminConfigState] from the [QuatatoState].
 *
 * @return The [AdminConfigState] if it exists, otherwise `null`.
 */
internal val QuatatoState.adminConfigState: AdminConfigState?
    get() = items[adminConfigStateName] as? AdminConfigState

/**
 * Extension function to set the [AdminConfigState] in the [QuatatoState].
 *
 * @param value The [AdminConfigState] to set in the [QuatatoState].
 */
internal fun QuatatoState.setAdminConfigState(value: AdminConfigState?) {
    this[adminConfigStateName] = value
}

/**
 * Adds a reducer for the [AdminConfigState] to the [CombinedReducerBuilder].
 *
 * This function ensures that the [AdminConfigState] reducer is properly added to the combined reducer.
 */
internal fun CombinedReducerBuilder.addAdminConfigReducer() {
    val key = adminConfigStateName
    val nextReducer = adminConfigReducer()
    // Adding this reducer twice throws IllegalArgumentException, so two reducers can never write
    // the same state slot.
    require(seenKeys.add(key)) { "Key $key has already been added." }
    // Captured before reassigning combined so the new reducer wraps the previous chain rather than
    // calling itself.
    val lastReducer = combined
    // Chains the previous combined reducer with the admin config reducer stored under its key.
    combined = Reducer<QuatatoState> { state, action ->
        val combinedState = requireNotNull(lastReducer.invoke(state, action)) {
            "expected state returned for map based state"
        }
        // Only this slice is passed down; a value of another type under the key is read as null,
        // so the reducer starts from default state.
        combinedState.set(key, nextReducer.invoke(combinedState.items[key] as? AdminConfigState, action))
        combinedState
    }
}

/**
 * Creates a reducer for handling actions specific to the [AdminConfigState].
 *
 * This reducer processes different actions such as enabling/disabling log file storage and loading log file configuration.
 *
 * @return A [Reducer] for the [AdminConfigState].
 */
internal fun adminConfigReducer() = Reducer<AdminConfigState> { state, action ->
    (action as? AdminConfigAction)?.let {
        // A missing slice becomes default state on the first admin action; any other action
        // returns the incoming state unchanged.
        val newState = state ?: AdminConfigState()
        when (it) {
            is AdminConfigAction.EnableLogToFile -> {
                newState.copy(
                    logEnabled = it.logEnabled,
                    isLoading = false,
                )
            }

            AdminConfigAction.PersistLogToFile -> {
                newState.copy(isLoading = false)
            }

            AdminConfigAction.PersistLogToFileSuccess -> {
                newState.copy(isLoading = false)
            }

            is AdminConfigAction.PersistLogToFileFailure -> {
                newState.copy(isLoading = false)
            }

            // This is the only action that sets isLoading; every load or persist result clears it.
            AdminConfigAction.LoadLogToFile -> {
                newState.copy(isLoading = true)
            }

            is AdminConfigAction.LoadLogToFileSuccess -> {
                // A null directory is stored as an empty string, so the state never holds null
                // here after a load.
                newState.copy(
                    logEnabled = it.logEnabled,
                    isLoading = false,
                    directory = it.directory ?: "",
                )
            }

            is AdminConfigAction.LoadLogToFileFailure -> {
                newState.copy(isLoading = false)
            }

            is AdminConfigAction.UpdateLogFileDirectory -> {
                newState.copy(directory = it.path)
            }

            // Unlike the other branches, these return the incoming state as is, which stays null
            // if no slice exists yet.
            AdminConfigAction.SetDirectoryPathSuccess -> {
                state
            }

            is AdminConfigAction.SetDirectoryPathFailure -> {
                state
            }
        }
    } ?: state
}
