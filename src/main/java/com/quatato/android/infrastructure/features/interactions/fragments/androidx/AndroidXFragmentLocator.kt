package com.quatato.android.infrastructure.features.interactions.fragments.androidx

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

import com.quatato.android.infrastructure.features.interactions.fragments.ChainFragmentLocator

object AndroidXFragmentLocator : ChainFragmentLocator<FragmentActivity, Fragment>() {

    override fun getActivityFragmentLocators(): List<FragmentLocatorLink<FragmentActivity, Fragment>> {
        // ChainFragmentLocator takes the first link whose probe passes, so the 1.2.0 link is tried
        // before the 1.0.0 one.
        return listOf(
            ActivityFragmentLocatorForVersion_1_2_0_to_1_3_0,
            ActivityFragmentLocatorForVersion_1_0_0_to_1_1_0
        )
    }

    override fun getNestedFragmentLocators(): List<FragmentLocatorLink<Fragment, Fragment>> {
        // The same first-match rule applies to the nested links.
        return listOf(
            NestedFragmentLocatorForVersion_1_2_0_to_1_3_0,
            NestedFragmentLocatorForVersion_1_0_0_to_1_1_0
        )
    }

}
