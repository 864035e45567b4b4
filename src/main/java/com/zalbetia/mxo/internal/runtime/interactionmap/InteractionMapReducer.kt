/*
 * Keeps InteractionMapState as one entry of the map-based QuatatoState, stored under the state
 * class's simple name. The extension property reads and writes that entry.
 * addInteractionMapReducer chains this slice's reducer after the builder's current combined
 * reducer. interactionMapReducer turns fetch, load and persist lifecycle actions into progress
 * flags, errors, system codes and the held map, and resets the slice on a configuration update.
 */
package com.zalbetia.mxo.internal.runtime.interactionmap

import com.zalbetia.mxo.internal.configuration.ConfigurationAction
import com.zalbetia.mxo.internal.state.CombinedReducerBuilder
import com.zalbetia.mxo.internal.state.Reducer
import com.zalbetia.mxo.internal.state.QuatatoState

/**
 * Key under which [InteractionMapState] is stored in [QuatatoState].
 */
internal val interactionMapStateName = InteractionMapState::class.simpleName!!

/**
 * The getter uses a safe cast, so a missing entry or one of another type reads as null.
 */
internal var QuatatoState.interactionMapState: InteractionMapState?
    get() {
        return items[interactionMapStateName] as? InteractionMapState
    }
    set(value) {
        set(interactionMapStateName, value)
    }

/**
 * The key may be added only once per builder, and a second call fails the require with
 * IllegalArgumentException.
 */
internal fun CombinedReducerBuilder.addInteractionMapReducer() {
    val key = interactionMapStateName
    val nextReducer = interactionMapReducer()
    require(seenKeys.add(key)) { "Key $key has already been added." }
    val lastReducer = combined
    // Chains the previous combined reducer with this one, storing the result under its key.
    combined = Reducer { state, action ->
        val newState = requireNotNull(lastReducer.invoke(state, action)) {
            "expected state returned for map based state"
        }
        // The slice is read from the state returned by the earlier reducers, so it sees their
        // changes, and a missing or foreign-typed entry makes this reducer start from a default
        // state.
        newState.set(key, nextReducer.invoke(newState.items[key] as? InteractionMapState, action))
        newState
    }
}

/**
 * A null state starts from default values. In each family, the start action sets its in-progress
 * flag and clears the error and code, a failure clears the flag and records them, and a success
 * clears the flag.
 */
internal fun interactionMapReducer() =
    Reducer { state: InteractionMapState?, action ->
        var newState = state ?: InteractionMapState()

        if (action is InteractionMapAction) {
            newState =
                when (action) {
                    // A fetch failure still sets fetched to true and keeps any previous map, and
                    // only a fetch success replaces the map.
                    InteractionMapAction.InteractionMapFetch ->
                        newState.copy(
                            fetching = true,
                            fetchError = null,
                            fetchSystemCode = null
                        )
                    is InteractionMapAction.InteractionMapFetchFailure ->
                        newState.copy(
                            fetching = false,
                            fetched = true,
                            fetchError = action.error,
                            fetchSystemCode = action.systemCode
                        )
                    is InteractionMapAction.InteractionMapFetchSuccess ->
                        newState.copy(
                            fetching = false,
                            fetched = true,
                            interactionMap = action.interactionMap
                        )
                    // Offline ends the fetch and marks it fetched without touching the cached map
                    // or errors.
                    InteractionMapAction.InteractionMapFetchOffline ->
                        newState.copy(
                            fetching = false,
                            fetched = true
                        )
                    // Not-changed is handled like offline and leaves the cached map in place.
                    InteractionMapAction.InteractionMapFetchNotChanged ->
                        newState.copy(
                            fetching = false,
                            fetched = true
                        )
                    // A load failure sets the map to null but leaves loaded as it was, while a
                    // load success sets loaded and the map.
                    InteractionMapAction.InteractionMapLoad ->
                        newState.copy(
                            loading = true,
                            loadError = null,
                            loadSystemCode = null
                        )
                    is InteractionMapAction.InteractionMapLoadFailure ->
                        newState.copy(
                            loading = false,
                            interactionMap = null,
                            loadError = action.error,
                            loadSystemCode = action.systemCode
                        )
                    is InteractionMapAction.InteractionMapLoadSuccess ->
                        newState.copy(
                            loading = false,
                            loaded = true,
                            interactionMap = action.interactionMap
                        )
                    // Persist actions change only the persist fields, so a persist success leaves
                    // the map and the fetch and load flags unchanged.
                    InteractionMapAction.InteractionMapPersist ->
                        newState.copy(
                            persisting = true,
                            persistError = null,
                            persistSystemCode = null
                        )
                    is InteractionMapAction.InteractionMapPersistFailure ->
                        newState.copy(
                            persisting = false,
                            persistError = action.error,
                            persistSystemCode = action.systemCode
                        )
                    InteractionMapAction.InteractionMapPersistSuccess ->
                        newState.copy(
                            persisting = false
                        )
                }
        }

        // This check runs after the when, so a ConfigurationUpdate replaces whatever state was
        // built so far with a fresh default, dropping the map, flags and errors.
        if (action is ConfigurationAction.ConfigurationUpdate) {
            newState = InteractionMapState()
        }

        // Other actions return the state unchanged, or a default state if none existed.
        newState
    }
