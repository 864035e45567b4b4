/*
 * Describes navigation to the design time dialog: DesignTimeDialogFragment is shown under a fixed
 * tag, with no arguments, no title and dismissNavigationMessage set to false.
 */
package com.zalbetia.mxo.internal.designtime.dialog.directions

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.zalbetia.mxo.internal.designtime.dialog.ui.DesignTimeDialogFragment
import com.zalbetia.mxo.internal.ui.components.navigation.NavigationDirection

/**
 * [NavigationDirection] to the design time dialog.
 */
internal object DialogDirections : NavigationDirection() {

    override val arguments: Bundle? = null

    override val dismissNavigationMessage: Boolean = false

    override val fragment: Class<out Fragment> = DesignTimeDialogFragment::class.java

    /**
     * Every navigation through this direction uses this same constant tag for the fragment.
     */
    override val tag: String = "DesignTimeDialogFragment"

    override val titleId: Int? = null
}
