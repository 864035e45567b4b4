/*
 * Holds the capture-preferences slice that the selectors read: a fetch flag, the chosen entry, the
 * loaded entries (null before loading) and the interaction id.
 */
package com.quatato.android.infrastructure.features.captures.preferences.state

import com.quatato.android.infrastructure.features.captures.preferences.PreferenceEntryItem
import com.quatato.android.infrastructure.sharedpreferences.PreferenceEntryData

data class CapturePreferencesState(
    val isFetchingPreferences: Boolean = false,
    val selectedPreferenceEntry: PreferenceEntryItem? = null,
    val allPreferenceEntries: List<PreferenceEntryData>? = null,
    val interactionId: String? = null
)
