/*
 * Keeps an InteractionConfigurationState in the shared QuatatoState map under its class's simple
 * name, and reduces it from InteractionConfigurationAction values.
 * addInteractionConfigurationReducer wraps whatever the builder has already combined, so earlier
 * reducers run first and this one then reads and replaces its own map entry. The reducer copies
 * the state and sets fetch, update and preview flags or the fetched list, and passes unrelated
 * actions through untouched.
 */
package com.zalbetia.mxo.internal.interactions

import com.zalbetia.mxo.internal.state.CombinedReducerBuilder
import com.zalbetia.mxo.internal.state.Reducer
import com.zalbetia.mxo.internal.state.QuatatoState

/**
 * Shared as the map key by the accessor and the builder; the !! throws only if the class has no
 * simple name.
 */
@InternalZalbetiaMxoApi
public val interactionConfigurationStateName: String = InteractionConfigurationState::class.simpleName!!

/**
 * Return a type-casted [InteractionConfigurationState] assigned against key [interactionConfigurationStateName].
 * If none can found, `null` is returned.
 * Assigning a [InteractionConfigurationState] replaces the one that already exists.
 */
@InternalZalbetiaMxoApi
public var QuatatoState.interactionConfigurationState: InteractionConfigurationState?
    get() = items[interactionConfigurationStateName] as? InteractionConfigurationState
    set(value) {
        set(interactionConfigurationStateName, value)
    }

/**
 * Registers an [interactionConfigurationReducer] instance against [interactionConfigurationStateName]
 * in the [CombinedReducerBuilder].
 */
@InternalZalbetiaMxoApi
public fun CombinedReducerBuilder.addInteractionConfigurationReducer() {
    val key = interactionConfigurationStateName
    val nextReducer = interactionConfigurationReducer()
    // A second registration under the same key throws IllegalArgumentException here, before
    // combined is replaced.
    require(seenKeys.add(key)) { "Key $key has already been added." }
    // Capturing the current reducer lets the new lambda call it. Reading combined inside the
    // lambda would instead get the newest reducer, possibly this one, and recurse.
    val lastReducer = combined
    // Runs the previously combined reducer first, then reduces the entry stored under the key.
    combined = Reducer { state, action ->
        val newState = requireNotNull(lastReducer.invoke(state, action)) {
            "expected state returned for map based state"
        }
        // A missing or differently typed entry is passed as null, so the reducer starts from a
        // default InteractionConfigurationState.
        newState.set(key, nextReducer.invoke(newState.items[key] as? InteractionConfigurationState, action))
        newState
    }
}

/**
 * Constructs a module to reduce [InteractionConfigurationState].
 */
@InternalZalbetiaMxoApi
public fun interactionConfigurationReducer(): Reducer<InteractionConfigurationState> =
    Reducer { state, action ->
        if (action !is InteractionConfigurationAction) {
            // The incoming state is returned as is, which may be null.
            return@Reducer state
        }

        // A null state is replaced by default values before the action is applied.
        var interactionConfigurationState = state ?: InteractionConfigurationState()
        when (action) {
            is InteractionConfigurationAction.FetchAllFailure -> {
                interactionConfigurationState = interactionConfigurationState.copy(
                    isFetchingInteractionConfigurationFailed = true,
                    isFetchingInteractionConfigurations = false,
                )
            }

            is InteractionConfigurationAction.FetchAllInteractionConfigurations -> {
                // Starting a fetch clears an earlier failure. After FetchAllFailure, this action
                // or FetchAllSuccess, fetching and failed are never both true.
                interactionConfigurationState = interactionConfigurationState.copy(
                    isFetchingInteractionConfigurations = true,
                    isFetchingInteractionConfigurationFailed = false,
                )
            }

            is InteractionConfigurationAction.FetchAllSuccess -> {
                // The fetched list replaces the previous one instead of being merged with it.
                interactionConfigurationState = interactionConfigurationState.copy(
                    interactionConfigurations = action.list,
                    isFetchingInteractionConfigurations = false,
                    isFetchingInteractionConfigurationFailed = false,
                )
            }

            is InteractionConfigurationAction.UpsertInteractionConfiguration -> {
                // This branch only evaluates the state and does not assign it, so the state is
                // returned unchanged.
                interactionConfigurationState
            }

            is InteractionConfigurationAction.UpsertInteractionConfigurationFailure -> {
                // Only the update-failed flag changes; the fetch flags and the list keep their
                // values.
                interactionConfigurationState = interactionConfigurationState.copy(
                    isUpdatingInteractionConfigurationFailed = true,
                )
            }

            InteractionConfigurationAction.UpsertInteractionConfigurationSuccess -> {
                // A success clears a failure left by an earlier upsert.
                interactionConfigurationState = interactionConfigurationState.copy(
                    isUpdatingInteractionConfigurationFailed = false,
                )
            }

            is InteractionConfigurationAction.InteractionNameChanged -> {
                interactionConfigurationState
            }

            is InteractionConfigurationAction.UpdateOnScreenInteractions -> {
                // For example, true marks an on-screen preview as pending until a later action
                // passes false.
                interactionConfigurationState = interactionConfigurationState.copy(
                    onScreenInteractionsPreviewPending = action.updatingOnScreenInteractions,
                )
            }
        }
        // The when only updates the local variable. A branch that did not call copy returns the
        // same instance it received, or the new default if none was given.
        interactionConfigurationState
    }
