/*
 * Presenter contract for the preference capture screen, tied to CapturePreferencesView, receiving
 * lifecycle calls plus entry selection and submit events.
 */
package com.quatato.android.infrastructure.features.captures.preferences.ui

import com.quatato.android.infrastructure.features.captures.preferences.PreferenceEntryItem
import com.quatato.sdk.mvp.UiPresenter

interface CapturePreferencesPresenter : UiPresenter<CapturePreferencesView> {

    fun onCreate()
    fun onDestroy()

    fun onEntrySelected(entry: PreferenceEntryItem)
    fun onSubmit()
}
