/*
 * Supplies ChainFragmentLocator with the platform locators: two links that read fragments from an
 * activity, and one that walks nested fragments.
 */
package com.quatato.android.infrastructure.features.interactions.fragments.platform

import android.app.Activity
import android.app.Fragment
import com.quatato.android.infrastructure.features.interactions.fragments.ChainFragmentLocator

object PlatformFragmentLocator : ChainFragmentLocator<Activity, Fragment>() {
    /**
     * The FragmentController link is listed before the direct FragmentManagerImpl link.
     */
    override fun getActivityFragmentLocators() = listOf<ChainFragmentLocator.FragmentLocatorLink<Activity, Fragment>>(
            ActivityFragmentLocatorForApi23FragmentController,
            ActivityFragmentLocatorForFragmentManager
        )

    override fun getNestedFragmentLocators() = listOf<ChainFragmentLocator.FragmentLocatorLink<Fragment, Fragment>>(
            NestedFragmentLocatorForFragmentManager
        )
}
