/*
 * Describes the single, fixed navigation target for capture attribute configuration: it shows the
 * scope fragment under a fixed tag and title string, and passes no argument bundle.
 */
package com.zalbetia.mxo.internal.designtime.capture.attribute.configuration.directions

import android.os.Bundle

import androidx.fragment.app.Fragment

import com.zalbetia.mxo.internal.designtime.R
import com.zalbetia.mxo.internal.designtime.capture.attribute.configuration.ui.CaptureAttributeConfigurationScopeFragment
import com.zalbetia.mxo.internal.ui.components.navigation.NavigationDirection

internal object CaptureAttributeConfigurationDirections : NavigationDirection() {
    override val fragment: Class<out Fragment> = CaptureAttributeConfigurationScopeFragment::class.java
    override val arguments: Bundle? = null
    override val tag = "CaptureAttributeConfiguration"
    override val titleId = R.string.th_capture_attribute
}
