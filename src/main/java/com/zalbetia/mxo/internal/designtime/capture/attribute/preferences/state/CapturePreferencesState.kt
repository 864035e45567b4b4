package com.zalbetia.mxo.internal.designtime.capture.attribute.preferences.state

import com.zalbetia.mxo.internal.designtime.capture.attribute.preferences.PreferenceEntryItem
import com.zalbetia.mxo.internal.preferences.PreferenceEntryData

/**
 * This comprises the state for the capture attribute preferences.
 *
 * @param selectedPreferenceEntry the currently selected preference entry
 * @param preferenceEntries the currently de-serialized capture attribute preferences
 * @param interactionId the currently selected or currently being submitted Capture Attribute interaction id
 */
public data class CapturePreferencesState(
    public val selectedPreferenceEntry: PreferenceEntryItem? = null,
    public val preferenceEntries: List<PreferenceEntryData>? = null,
    public val interactionId: String? = null
)
