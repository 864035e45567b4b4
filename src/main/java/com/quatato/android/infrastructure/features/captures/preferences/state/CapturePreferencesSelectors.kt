/*
 * Derives read-only views of the capture-preferences slice of QuatatoState through chained
 * selectors. Each selector starts from root, so a null state or a missing slice comes through as
 * null. Where a selector defines a default (false or an empty list), that default replaces the
 * null. allPreferenceEntryItems builds on selectAllPreferenceEntries to turn raw entries into a
 * grouped display list, and both selectedPreferenceEntryPath and enableSelectedEntrySubmit derive
 * from the selected entry.
 */
@file:JvmName("CapturePreferencesSelectors")

package com.quatato.android.infrastructure.features.captures.preferences.state

import com.quatato.android.infrastructure.features.captures.preferences.PreferenceEntryItem
import com.quatato.android.infrastructure.features.captures.preferences.toPath
import com.quatato.android.infrastructure.sharedpreferences.PreferenceEntryData
import com.quatato.android.state.QuatatoState
import com.quatato.sdk.state.reselect.Selector
import com.quatato.sdk.state.reselect.safe.createSafeSelector
import com.quatato.sdk.state.reselect.unsafe.createUnsafeSelector

/**
 * Returns null both when the whole state is null and when it holds no capture-preferences slice.
 */
private val root = Selector<QuatatoState, CapturePreferencesState?> { state ->
    state?.capturePreferencesState
}

val selectIsFetchingAllPreferenceEntries = createSafeSelector(root) {
    it?.isFetchingPreferences ?: false
}

val selectSelectedPreferenceEntry = createUnsafeSelector(root) {
    it?.selectedPreferenceEntry
}

/**
 * True exactly when an entry is selected, so submit stays disabled until a selection exists.
 */
val enableSelectedEntrySubmit = createSafeSelector(selectSelectedPreferenceEntry) {
    it != null
}

val selectAllPreferenceEntries = createSafeSelector(root) {
    it?.allPreferenceEntries ?: emptyList()
}

val selectInteractionId = createUnsafeSelector(root) {
    it?.interactionId
}

/**
 * Returns a flat list of items grouped by the preference they belong to: each preference
 * (in sorted order) followed by its entries sorted by name.
 */
val allPreferenceEntryItems = createSafeSelector(selectAllPreferenceEntries) {
    // Groups by belongsTo and sorts the groups by that key. For example, entry x in B and entries
    // z and y in A yield Preference(A), y, z, Preference(B), x. Float, Int and Long entries all
    // become NumericEntry.
    mutableListOf<PreferenceEntryItem>().apply {
        addAll(
            it.groupBy { data -> data.belongsTo }
                .toSortedMap()
                .flatMap { entry ->
                    listOf<PreferenceEntryItem>(PreferenceEntryItem.Preference(entry.key)) +
                        entry.value.map { data ->
                            when(data) {
                                is PreferenceEntryData.BoolEntry -> PreferenceEntryItem.BoolEntry(data.name, entry.key, data.stringValue)
                                is PreferenceEntryData.FloatEntry -> PreferenceEntryItem.NumericEntry(data.name, entry.key, data.stringValue)
                                is PreferenceEntryData.IntEntry -> PreferenceEntryItem.NumericEntry(data.name, entry.key, data.stringValue)
                                is PreferenceEntryData.LongEntry -> PreferenceEntryItem.NumericEntry(data.name, entry.key, data.stringValue)
                                is PreferenceEntryData.StringEntry -> PreferenceEntryItem.StringEntry(data.name, entry.key, data.stringValue)
                            }
                        }.sortedBy { item -> item.name }
                }
        )
    }
}

/**
 * Null when nothing is selected; otherwise the selected entry's path from toPath.
 */
val selectedPreferenceEntryPath = createUnsafeSelector(selectSelectedPreferenceEntry) {
    it?.toPath()
}
