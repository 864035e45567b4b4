/*
 * Walks the platform fragment tree below a starting fragment by reflection, gathering all active
 * descendants and then the fragment itself. canFindActiveFragments checks that mActive is declared
 * on FragmentManagerImpl and that Fragment declares getChildFragmentManager and
 * mChildFragmentManager with the expected type names. findActiveFragments looks up the method and
 * field on every call and passes them to a recursive helper sharing one result list.
 */
package com.quatato.android.infrastructure.features.interactions.fragments.platform

import android.app.Fragment
import com.quatato.OneInternalProvider
import com.quatato.android.domain.systemcodes.InteractionCode
import com.quatato.android.infrastructure.features.interactions.fragments.ChainFragmentLocator
import com.quatato.android.infrastructure.util.convertObjectToList
import java.lang.reflect.Field
import java.lang.reflect.Method

object NestedFragmentLocatorForFragmentManager :
    ChainFragmentLocator.FragmentLocatorLink<Fragment, Fragment> {
    private const val version = "Nested Fragment Manager"

    override fun canFindActiveFragments(): Boolean {
        var result = false

        try {
            // Only the declaration is checked; a missing class or field jumps straight to its
            // catch and result stays false.
            Class.forName("android.app.FragmentManagerImpl")
                .getDeclaredField("mActive")

            val fragmentClass = Class.forName("android.app.Fragment")

            val getChildFragmentManagerReturnType = fragmentClass
                .getDeclaredMethod("getChildFragmentManager")
                .returnType.name == "android.app.FragmentManager"

            val mChildFragmentManagerType = fragmentClass
                .getDeclaredField("mChildFragmentManager")
                .type.name == "android.app.FragmentManagerImpl"

            // Both type names must match; only the three caught reflection exceptions are logged,
            // and any other exception leaves this method.
            result = getChildFragmentManagerReturnType && mChildFragmentManagerType
        } catch (exception: NoSuchMethodException) {
            OneInternalProvider.getLogger().log(
                InteractionCode.FRAGMENT_DETECTION_METHOD_NOT_FOUND,
                exception,
                version
            )
        } catch (exception: NoSuchFieldException) {
            OneInternalProvider.getLogger().log(
                InteractionCode.FRAGMENT_DETECTION_FIELD_NOT_FOUND,
                exception,
                version
            )
        } catch (exception: ClassNotFoundException) {
            OneInternalProvider.getLogger().log(
                InteractionCode.FRAGMENT_DETECTION_CLASS_NOT_FOUND,
                exception,
                version
            )
        }

        return result
    }

    override fun findActiveFragments(from: Fragment?) = try {
        val getChildFragmentManagerMethod =
            Class.forName("android.app.Fragment")
                .getDeclaredMethod("getChildFragmentManager")
        getChildFragmentManagerMethod.isAccessible = true

        val mActiveField = Class.forName("android.app.FragmentManagerImpl")
            .getDeclaredField("mActive")
        // Accessibility is set on both handles once here and reused for every fragment in the
        // walk.
        mActiveField.isAccessible = true

        findActiveFragments(from, getChildFragmentManagerMethod, mActiveField)
    } catch (exception: Exception) {
        // Any failure during the walk, including an invoke or get error on a nested fragment,
        // discards gathered fragments and returns an empty list.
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
        getChildFragmentManager: Method,
        activeFragments: Field,
        result: MutableList<Fragment> = mutableListOf()
    ): List<Fragment> =
        fragment?.let {
            // mActive is read from whatever getChildFragmentManager returns, so that object must
            // be a FragmentManagerImpl or get throws.
            activeFragments.get(getChildFragmentManager.invoke(fragment))
                .convertObjectToList<Fragment>()
                .forEach { activeFragment ->
                    findActiveFragments(
                        activeFragment,
                        getChildFragmentManager,
                        activeFragments,
                        result
                    )
                }

            // Post-order: for A holding B and C, where B holds D, the result is D, B, C, A; a null
            // fragment adds nothing.
            result.add(fragment)

            result
        } ?: result
}
