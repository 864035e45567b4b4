/*
 * Actions consumed by capturePreferencesReducer: a fetch start, its success or error result, an
 * entry selection, interaction id updates and teardown.
 */
package com.quatato.android.infrastructure.features.captures.preferences.state

import com.quatato.android.infrastructure.features.captures.preferences.PreferenceEntryItem
import com.quatato.android.infrastructure.sharedpreferences.PreferenceEntryData
import com.quatato.sdk.logging.SystemCode

internal sealed class CapturePreferencesActions {
    data class FetchAllPreferenceEntriesSuccess(val allPreferenceEntries: List<PreferenceEntryData>) :
        CapturePreferencesActions()

    /**
     * In the reducer this only ends the fetching flag; neither the code nor the throwable is kept
     * in state.
     */
    data class FetchAllPreferenceEntriesError(
        val systemCode: SystemCode,
        val throwable: Throwable,
    ) :
        CapturePreferencesActions()

    object FetchAllPreferenceEntries : CapturePreferencesActions()
    object Destroy : CapturePreferencesActions()
    data class PreferenceEntrySelected(val selectedPreferenceEntry: PreferenceEntryItem) :
        CapturePreferencesActions()

    /**
     * A null value is written through as-is and clears any earlier id.
     */
    data class UpdateCapturePreferencesInteractionId(val interactionData: String?) :
        CapturePreferencesActions()
}
