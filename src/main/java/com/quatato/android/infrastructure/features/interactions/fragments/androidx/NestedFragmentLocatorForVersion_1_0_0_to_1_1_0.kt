/*
 * Checks that FragmentManagerImpl declares getActiveFragments, that Fragment declares a field
 * named mChildFragmentManager typed as FragmentManagerImpl, and that
 * Fragment.getChildFragmentManager is declared to return FragmentManager. When asked, it walks a
 * fragment's tree depth first. For each fragment it calls getChildFragmentManager, then
 * getActiveFragments on the returned manager, and recurses into every child. The output lists each
 * fragment after all of its descendants, with the starting fragment last.
 */
package com.quatato.android.infrastructure.features.interactions.fragments.androidx

import androidx.fragment.app.Fragment

import com.quatato.OneInternalProvider
import com.quatato.android.domain.systemcodes.InteractionCode
import com.quatato.android.infrastructure.features.interactions.fragments.CLASSNAME_ANDROIDX_FRAGMENT_APP_FRAGMENT
import com.quatato.android.infrastructure.features.interactions.fragments.CLASSNAME_ANDROIDX_FRAGMENT_APP_FRAGMENTMANAGER
import com.quatato.android.infrastructure.features.interactions.fragments.CLASSNAME_ANDROIDX_FRAGMENT_APP_FRAGMENTMANAGERIMPL
import com.quatato.android.infrastructure.features.interactions.fragments.ChainFragmentLocator
import com.quatato.android.infrastructure.features.interactions.fragments.FIELD_ANDROIDX_FRAGMENT_APP_FRAGMENT_CHILDFRAGMENTMANAGER
import com.quatato.android.infrastructure.features.interactions.fragments.METHOD_ANDROIDX_FRAGMENT_APP_FRAGMENTMANAGERIMPL_GETACTIVEFRAGMENTS
import com.quatato.android.infrastructure.features.interactions.fragments.METHOD_ANDROIDX_FRAGMENT_APP_FRAGMENT_GETCHILDFRAGMENTMANAGER
import java.lang.reflect.Method
import com.quatato.android.infrastructure.util.convertObjectToList

/**
 * Recursively collects a fragment and all of its active child fragments.
 */
internal object NestedFragmentLocatorForVersion_1_0_0_to_1_1_0 :
    ChainFragmentLocator.FragmentLocatorLink<Fragment, Fragment> {
    /**
     * The version label appears only in log entries.
     */
    private const val version = "Version 1.0.0 to 1.1.0"

    /**
     * All lookups share one try, so the first missing class, method or field ends the probe early.
     * Only these three reflective exceptions are caught here; any other exception reaches the
     * caller, which in ChainFragmentLocator logs it and returns an empty list.
     */
    override fun canFindActiveFragments(): Boolean {
        return try {
            val fragmentManagerImpl = Class.forName(CLASSNAME_ANDROIDX_FRAGMENT_APP_FRAGMENTMANAGERIMPL)
            fragmentManagerImpl.getDeclaredMethod(METHOD_ANDROIDX_FRAGMENT_APP_FRAGMENTMANAGERIMPL_GETACTIVEFRAGMENTS)

            val fragmentClass = Class.forName(CLASSNAME_ANDROIDX_FRAGMENT_APP_FRAGMENT)
            // The field's value is never read. Its declared type name only serves as a marker for
            // this library layout.
            val childFragmentManagerExists =
                fragmentClass.getDeclaredField(FIELD_ANDROIDX_FRAGMENT_APP_FRAGMENT_CHILDFRAGMENTMANAGER).type.name == CLASSNAME_ANDROIDX_FRAGMENT_APP_FRAGMENTMANAGERIMPL
            val getChildFragmentManagerExists =
                fragmentClass.getDeclaredMethod(METHOD_ANDROIDX_FRAGMENT_APP_FRAGMENT_GETCHILDFRAGMENTMANAGER).returnType.name == CLASSNAME_ANDROIDX_FRAGMENT_APP_FRAGMENTMANAGER

            // Either comparison being false rejects the link, even though every lookup succeeded.
            childFragmentManagerExists && getChildFragmentManagerExists
        } catch (e: NoSuchMethodException) {
            OneInternalProvider.getLogger().log(InteractionCode.FRAGMENT_DETECTION_METHOD_NOT_FOUND, e, version)
            false
        } catch (e: NoSuchFieldException) {
            OneInternalProvider.getLogger().log(InteractionCode.FRAGMENT_DETECTION_FIELD_NOT_FOUND, e, version)
            false
        } catch (e: ClassNotFoundException) {
            OneInternalProvider.getLogger().log(InteractionCode.FRAGMENT_DETECTION_CLASS_NOT_FOUND, e, version)
            false
        }
    }

    /**
     * The two Method objects are resolved once per root fragment and passed down, so the recursion
     * reuses them at every level.
     */
    override fun findActiveFragments(f: Fragment?): List<Fragment> {
        return try {
            val fragmentClass = Class.forName(CLASSNAME_ANDROIDX_FRAGMENT_APP_FRAGMENT)
            val getChildFragmentManager =
                fragmentClass.getDeclaredMethod(METHOD_ANDROIDX_FRAGMENT_APP_FRAGMENT_GETCHILDFRAGMENTMANAGER)
            // Forced access covers non-public declarations returned by getDeclaredMethod.
            getChildFragmentManager.isAccessible = true

            val fragmentManagerImpl =
                Class.forName(CLASSNAME_ANDROIDX_FRAGMENT_APP_FRAGMENTMANAGERIMPL)
            val methodActive =
                fragmentManagerImpl.getDeclaredMethod(METHOD_ANDROIDX_FRAGMENT_APP_FRAGMENTMANAGERIMPL_GETACTIVEFRAGMENTS)
            // The method is declared on FragmentManagerImpl, so every child manager reached during
            // the walk must be an instance of it, or invoke throws.
            methodActive.isAccessible = true

            // For a null fragment, the helper returns its initial empty list.
            findActiveFragments(f, getChildFragmentManager, methodActive)
        } catch (e: Exception) {
            // An exception anywhere in the tree discards the whole result for this root. The
            // chain's flatMap then drops the root as well.
            OneInternalProvider.getLogger().log(InteractionCode.FRAGMENT_FIND_ERROR, e, version)
            emptyList()
        }
    }

    /**
     * The result list is shared across all recursive calls. Only the outermost call creates it
     * through the default argument, and every level appends to that same list.
     */
    private fun findActiveFragments(
        fragment: Fragment?,
        getChildFragmentManager: Method,
        activeFragmentsMethod: Method,
        result: MutableList<Fragment> = mutableListOf()
    ): MutableList<Fragment> {

        return fragment?.let { f ->
            val childFragmentManager = getChildFragmentManager.invoke(f)
            val childFragments =
                activeFragmentsMethod.invoke(childFragmentManager)
            // The element type is taken as Fragment.
            val list = childFragments.convertObjectToList<Fragment>()

            // Recursion depth equals the fragment nesting depth, and each child's subtree is fully
            // appended before the next child is visited.
            list.forEach {
                findActiveFragments(it, getChildFragmentManager, activeFragmentsMethod, result)
            }

            // The parent is appended after its descendants. With root A, children B and D in that
            // order, and C under B, the result is [C, B, D, A].
            result.add(fragment)
            // Returning the shared list lets the outermost caller receive every fragment the
            // recursive calls appended.
            result
        } ?: result

    }

}
