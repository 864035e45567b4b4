/*
 * Supplies the locator links that ChainFragmentLocator works with for platform android.app
 * fragments: two activity-level links and one nested-fragment link. The activity-level links are
 * listed with the FragmentController variant before the direct FragmentManager variant.
 */
package com.zalbetia.mxo.internal.runtime.interaction.fragments.platform

import android.app.Activity
import android.app.Fragment
import com.zalbetia.mxo.internal.logging.Logger
import com.zalbetia.mxo.internal.runtime.interaction.fragments.ChainFragmentLocator
import com.zalbetia.mxo.internal.runtime.interaction.fragments.ChainFragmentLocator.FragmentLocatorLink

/**
 * [ChainFragmentLocator] for platform native Android Fragments.
 */
internal class PlatformFragmentLocator(logger: Logger) : ChainFragmentLocator<Activity, Fragment>(logger) {
    /**
     * Each call builds new link instances, and every one of them shares the base class's logger.
     */
    override fun getActivityFragmentLocators(): List<FragmentLocatorLink<Activity, Fragment>> =
        listOf(
            ActivityFragmentLocatorForApi23FragmentController(logger),
            ActivityFragmentLocatorForFragmentManager(logger),
        )

    override fun getNestedFragmentLocators(): List<FragmentLocatorLink<Fragment, Fragment>> =
        listOf(
            NestedFragmentLocatorForFragmentManager(logger),
        )
}
