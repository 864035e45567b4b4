/*
 * Display contract the presenter drives: it shows entries, the current selection and the empty,
 * loading and submit-enabled states, and can signal an error or close.
 */
package com.quatato.android.infrastructure.features.captures.preferences.ui

import com.quatato.android.infrastructure.features.captures.preferences.PreferenceEntryItem
import com.quatato.sdk.mvp.UiView

interface CapturePreferencesView : UiView {
    fun setEntries(model: List<PreferenceEntryItem>)
    fun setSelectedEntry(entry: PreferenceEntryItem?)

    fun setShowEmpty(show: Boolean)
    fun setShowLoading(show: Boolean)
    fun setEnableSubmit(enable: Boolean)

    fun showError()
    fun close()
}
