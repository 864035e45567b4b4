/*
 * Folds capture-preferences actions into the capturePreferencesState slice of QuatatoState and
 * returns a new state copy. Every branch except Destroy copies the existing slice when it is
 * present. When the slice is null, it builds a fresh CapturePreferencesState, so any action can
 * arrive first without a prior setup step. A fetch start sets the fetching flag, and its success
 * or error clears that flag. Destroy drops the slice to null, so the next action starts again from
 * the defaults of CapturePreferencesState.
 */
package com.quatato.android.infrastructure.features.captures.preferences.state

import com.quatato.android.state.QuatatoState
import com.quatato.sdk.state.Reducer

// Actions other than CapturePreferencesActions leave the state unchanged.
internal fun capturePreferencesReducer(): Reducer<QuatatoState> =
    Reducer { currentState: QuatatoState, capturePreferencesAction: Any ->
        var updateState = currentState
        (capturePreferencesAction as? CapturePreferencesActions)
            ?.let { action ->
                updateState = when (action) {
                    is CapturePreferencesActions.FetchAllPreferenceEntriesSuccess ->
                        currentState.copy(
                            capturePreferencesState = currentState.capturePreferencesState?.copy(
                                isFetchingPreferences = false,
                                allPreferenceEntries = action.allPreferenceEntries
                            ) ?: CapturePreferencesState(
                                isFetchingPreferences = false,
                                allPreferenceEntries = action.allPreferenceEntries
                            ))

                    // Only the flag changes, because copy keeps the rest of the slice. For
                    // example, with entries [a, b] already loaded, this gives
                    // isFetchingPreferences true while [a, b] are still held until a later success
                    // replaces them.
                    CapturePreferencesActions.FetchAllPreferenceEntries ->
                        currentState.copy(
                            capturePreferencesState = currentState.capturePreferencesState?.copy(
                                isFetchingPreferences = true
                            ) ?: CapturePreferencesState(
                                isFetchingPreferences = true
                            )
                        )

                    is CapturePreferencesActions.PreferenceEntrySelected ->
                        currentState.copy(
                            capturePreferencesState = currentState.capturePreferencesState?.copy(
                                selectedPreferenceEntry = action.selectedPreferenceEntry
                            ) ?: CapturePreferencesState(
                                selectedPreferenceEntry = action.selectedPreferenceEntry
                            )
                        )

                    // Discards the whole slice, including the selection and the interaction id. A
                    // later FetchAllPreferenceEntries then starts from CapturePreferencesState
                    // defaults rather than from old values.
                    CapturePreferencesActions.Destroy ->
                        currentState.copy(
                            capturePreferencesState = null
                        )

                    is CapturePreferencesActions.FetchAllPreferenceEntriesError ->
                        currentState.copy(
                            capturePreferencesState = currentState.capturePreferencesState?.copy(
                                isFetchingPreferences = false
                            ) ?: CapturePreferencesState(
                                isFetchingPreferences = false
                            )
                        )

                    is CapturePreferencesActions.UpdateCapturePreferencesInteractionId ->
                        currentState.copy(
                            capturePreferencesState = currentState.capturePreferencesState?.copy(
                                interactionId = action.interactionData
                            ) ?: CapturePreferencesState(
                                interactionId = action.interactionData
                            )
                        )
                }
            }
        // When the action is not a CapturePreferencesActions, this is the very same currentState
        // instance and not a copy.
        updateState
    }
