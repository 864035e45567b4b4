@file:JvmName("CapturePreferencesSelectors")

package com.zalbetia.mxo.internal.designtime.capture.attribute.preferences.state

import com.zalbetia.mxo.internal.designtime.capture.attribute.preferences.PreferenceEntryItem
import com.zalbetia.mxo.internal.preferences.PreferenceEntryData
import com.zalbetia.mxo.internal.state.QuatatoState
import com.zalbetia.mxo.internal.state.reselect.Selector
import com.zalbetia.mxo.internal.state.reselect.safe.createSafeSelector
import com.zalbetia.mxo.internal.state.reselect.unsafe.createUnsafeSelector

/*
 * Provides selectors for extracting from [CapturePreferencesState] for capture attribute preferences.
 */

// region Selectors

/**
 * A Selector to extract [CapturePreferencesState] from [QuatatoState].
 * This Selector is only used to create the other Selectors.
 */
private val root: Selector<QuatatoState, CapturePreferencesState?> = Selector { state ->
    state?.getCapturePreferencesState()
}

/**
 * Gets the current list of candidate preference entries.  This is a safe Selector, unlike other Selectors, so that
 * we can always produce [captureAttributePreferencesEntryItems].
 *
 * @return the current list of candidate preference entries, null if the entries can't be initialized
 */
private val selectCaptureAttributePreferencesEntries: Selector<QuatatoState, List<PreferenceEntryData>?> = createSafeSelector(
    root
) { state: CapturePreferencesState ->
    state.preferenceEntries
}

/**
 * Gets the currently selected preference entry.
 *
 * @return the currently selected preference entry, null if none is selected or the state has not been initialized
 */
public val selectCaptureAttributePreferencesSelectedPreferenceEntry: Selector<QuatatoState, PreferenceEntryItem?> =
    createUnsafeSelector(root) { state ->
        state?.selectedPreferenceEntry
    }

/**
 * Gets the current interaction id for use in formulating a unique request id.
 *
 * @return the current interaction id, null if the state has not been initialized
 */
public val selectCaptureAttributePreferencesInteractionId: Selector<QuatatoState, String?> =
    createUnsafeSelector(root) { state ->
        state?.interactionId
    }

/**
 * @return a safe [Selector<QuatatoState, List<PreferenceEntryItem>?>] a Selector that Selects
 * [CapturePreferencesState.preferenceEntries] as a list of
 * de-serialized [PreferenceEntryData] items along with Preference name headings added in.
 * This Selector is safe, so we can always produce items even if there is a de-serialization error.
 *
 * The resulting list is a Preference heading item followed by it's list of entries,
 * followed by the next Preference heading followed by it's entries, etc.  Each of these lists
 * is sorted by the Preference names and entry names.
 */
public val captureAttributePreferencesEntryItems: Selector<QuatatoState, List<PreferenceEntryItem>?> =
    createSafeSelector(selectCaptureAttributePreferencesEntries) { entries ->
        entries.groupBy { it.belongsTo }.toSortedMap().flatMap { (preferenceName, preferenceEntries) ->
            listOf(
                PreferenceEntryItem.Preference(preferenceName)
            ) + preferenceEntries.map {
                // This when has no else branch, so it compiles only while every
                // PreferenceEntryData subtype is listed; adding a new subtype breaks the build
                // here until it is mapped. Float, Int and Long entries all become a NumericEntry,
                // so the item no longer records which numeric type it came from. Every branch
                // passes stringValue, so each item holds its value as text. Each item takes the
                // group key preferenceName, which is the entry's belongsTo, so it lines up with
                // the heading before it. The sortedBy runs on this group's entries only, after
                // mapping, so the Preference heading stays first and entries never move between
                // groups.
                when (it) {
                    is PreferenceEntryData.BoolEntry -> PreferenceEntryItem.BoolEntry(
                        it.name,
                        preferenceName,
                        it.stringValue
                    )

                    is PreferenceEntryData.FloatEntry,
                    is PreferenceEntryData.IntEntry,
                    is PreferenceEntryData.LongEntry -> PreferenceEntryItem.NumericEntry(
                        it.name,
                        preferenceName,
                        it.stringValue
                    )

                    is PreferenceEntryData.StringEntry -> PreferenceEntryItem.StringEntry(
                        it.name,
                        preferenceName,
                        it.stringValue
                    )
                }
            }.sortedBy { it.name }
        }
    }

/**
 * @return the currently selected preference entry path name
 */
public val captureAttributePreferencesSelectedPreferenceEntryPath: Selector<QuatatoState, String?> =
    createUnsafeSelector(selectCaptureAttributePreferencesSelectedPreferenceEntry) { selectedEntry ->
        selectedEntry?.path
    }

/**
 * @return a [Selector<QuatatoState, Boolean?>] for the enabled state of the submit button
 * based on the selected preference entry path and [CapturePreferencesState.interactionId]
 * both being non-empty.
 */
public val captureAttributePreferencesEnableSubmit: Selector<QuatatoState, Boolean?> =
    createSafeSelector(captureAttributePreferencesSelectedPreferenceEntryPath, selectCaptureAttributePreferencesInteractionId) { path, id ->
        !path.isNullOrEmpty() && !id.isNullOrEmpty()
    }

// endregion
