/*
 * Walks an androidx fragment tree by reflection, gathering every active fragment below a starting
 * fragment and then the starting fragment itself. canFindActiveFragments checks that both needed
 * methods are declared. findActiveFragments resolves the same two methods again and hands them to
 * a recursive helper that shares one result list. Failures are logged with the version label and
 * become false or an empty list.
 */
package com.quatato.android.infrastructure.features.interactions.fragments.androidx

import androidx.fragment.app.Fragment
import com.quatato.OneInternalProvider
import com.quatato.android.domain.systemcodes.InteractionCode
import com.quatato.android.infrastructure.features.interactions.fragments.ChainFragmentLocator
import com.quatato.android.infrastructure.util.convertObjectToList
import java.lang.reflect.Method

object NestedFragmentLocatorForVersion_1_2_0_to_1_3_0 :
    ChainFragmentLocator.FragmentLocatorLink<Fragment, Fragment> {
    /**
     * Label passed to every log call here, so logged failures can be told apart from those of the
     * other locators.
     */
    private const val version = "Version 1.2.0"

    override fun canFindActiveFragments(): Boolean {
        try {
            // getDeclaredMethod only sees methods declared on that exact class, not inherited
            // ones; both lookups must succeed for true, and the first failure jumps to its
            // matching catch.
            Class.forName("androidx.fragment.app.FragmentManager")
                .getDeclaredMethod("getActiveFragments")

            Class.forName("androidx.fragment.app.Fragment")
                .getDeclaredMethod("getChildFragmentManager")

            return true
        } catch (e: NoSuchMethodException) {
            OneInternalProvider.getLogger().log(
                InteractionCode.FRAGMENT_DETECTION_METHOD_NOT_FOUND,
                e,
                version
            )
        } catch (e: NoSuchFieldException) {
            OneInternalProvider.getLogger().log(
                InteractionCode.FRAGMENT_DETECTION_FIELD_NOT_FOUND,
                e,
                version
            )
        } catch (e: ClassNotFoundException) {
            OneInternalProvider.getLogger().log(
                InteractionCode.FRAGMENT_DETECTION_CLASS_NOT_FOUND,
                e,
                version
            )
        }

        return false
    }

    override fun findActiveFragments(from: Fragment?) = try {
        val getActiveFragmentsForFragmentManager =
            Class.forName("androidx.fragment.app.FragmentManager")
                .getDeclaredMethod("getActiveFragments")
        // Set so the later invoke calls do not fail on access checks when the method is not
        // public.
        getActiveFragmentsForFragmentManager.isAccessible = true

        val getChildFragmentManagerForFragment =
            Class.forName("androidx.fragment.app.Fragment")
                .getDeclaredMethod("getChildFragmentManager")
        getChildFragmentManagerForFragment.isAccessible = true

        findActiveFragments(
            from,
            getActiveFragmentsForFragmentManager,
            getChildFragmentManagerForFragment
        )
    } catch (exception: Exception) {
        // Covers failures from the lookups and from invoke anywhere in the recursion; fragments
        // gathered before the failure are dropped and the caller gets an empty list.
        OneInternalProvider.getLogger().log(
            InteractionCode.FRAGMENT_FIND_ERROR,
            exception,
            version
        )
        emptyList<Fragment>()
    }

    // Collects the fragment's active children depth-first, then the fragment itself
    private fun findActiveFragments(
        fragment: Fragment?,
        activeFragmentsMethod: Method,
        childFragmentManagerMethod: Method,
        result: MutableList<Fragment> = mutableListOf()
    ): List<Fragment> =
        fragment?.let {
            // Asks the fragment for its child manager, then that manager for its active fragments;
            // each child is walked with the same result list before this fragment is added.
            activeFragmentsMethod.invoke(childFragmentManagerMethod.invoke(fragment))
                .convertObjectToList<Fragment>()
                .forEach { activeFragment ->
                    findActiveFragments(
                        activeFragment,
                        activeFragmentsMethod,
                        childFragmentManagerMethod,
                        result
                    )
                }

            // Added after its children, so for A holding B (which holds C) and D, the list reads
            // C, B, D, A.
            result.add(fragment)

            result
        } ?: result
}
