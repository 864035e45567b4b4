package com.zalbetia.mxo.internal.ui.components.navigation

import android.os.Bundle
import androidx.fragment.app.Fragment

/**
 * A screen of the SDK's own UI: the [fragment] that shows it, its back stack [tag], its title and
 * its arguments.
 */
abstract class NavigationDirection {
    abstract val tag: String
    abstract val titleId: Int?
    abstract val arguments: Bundle?
    abstract val fragment: Class<out Fragment>

    /** Whether navigating here dismisses a message shown on the previous screen. */
    open val dismissNavigationMessage: Boolean = true
}

/**
 * A screen told when a back navigation to it has finished.
 */
internal interface UIComponentNavigationEventReceiver {
    fun onNavigateBackCompleted()
}
