package com.zalbetia.mxo.internal.designtime.capture.attribute.preferences.state

import com.zalbetia.mxo.internal.designtime.capture.attribute.preferences.PreferenceEntryItem
import com.zalbetia.mxo.internal.state.QuatatoState

internal val capturePreferencesStateName: String = CapturePreferencesState::class.simpleName!!

/** The capture preferences slice, null when absent. */
internal fun QuatatoState?.getCapturePreferencesState(): CapturePreferencesState? =
    this?.items?.get(capturePreferencesStateName) as? CapturePreferencesState

/** The capture path of a preference entry: its file, then its name. */
internal val PreferenceEntryItem.path: String
    get() = "$belongsTo/$name"
