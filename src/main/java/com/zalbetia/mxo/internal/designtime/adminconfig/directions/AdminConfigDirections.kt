package com.zalbetia.mxo.internal.designtime.adminconfig.directions

import android.os.Bundle

import androidx.fragment.app.Fragment

import com.zalbetia.mxo.internal.designtime.R
import com.zalbetia.mxo.internal.designtime.adminconfig.ui.AdminConfigScopeFragment
import com.zalbetia.mxo.internal.ui.components.navigation.NavigationDirection

/**
 * Navigation direction for the Admin Config screen.
 */
internal object AdminConfigDirections : NavigationDirection() {

    /**
     * Properties associated with the navigation direction.
     */
    override val tag: String
        get() = "AdminConfig"

    /**
     * Title shown for this destination, taken from the SDK settings label string resource.
     */
    override val titleId: Int?
        get() = R.string.th_sdk_settings_label

    /**
     * The fragment is opened with no arguments, so it needs no Bundle to start.
     */
    override val arguments: Bundle?
        get() = null

    /**
     * Navigation destination represented by this direction.
     */
    override val fragment: Class<out Fragment>
        get() = AdminConfigScopeFragment::class.java
}
