/*
 * Describes the navigation target that opens the preferences scope fragment for attribute capture.
 * It gives a fixed tag, a string resource for the title and no arguments.
 */
package com.zalbetia.mxo.internal.designtime.capture.attribute.preferences.directions

import android.os.Bundle
import com.zalbetia.mxo.internal.designtime.R
import com.zalbetia.mxo.internal.designtime.capture.attribute.preferences.ui.CaptureAttributePreferencesScopeFragment
import com.zalbetia.mxo.internal.ui.components.navigation.NavigationDirection

internal object CaptureAttributePreferencesDirections : NavigationDirection() {
    override val fragment: Class<CaptureAttributePreferencesScopeFragment> =
        CaptureAttributePreferencesScopeFragment::class.java
    override val tag: String = "CaptureAttributePreferences"
    override val titleId: Int = R.string.th_capture_app_preferences
    /**
     * Null, so this direction hands no arguments to the fragment.
     */
    override val arguments: Bundle? = null
}
