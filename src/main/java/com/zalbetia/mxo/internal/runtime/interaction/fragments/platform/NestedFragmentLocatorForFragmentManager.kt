/*
 * Collects a fragment together with every fragment nested under it. It does this by calling
 * getChildFragmentManager and reading the returned manager's mActive field through reflection,
 * level by level. canFindActiveFragments confirms that the class, field, method and expected types
 * exist before use. The public findActiveFragments resolves the Method and Field once and passes
 * them to a private recursive overload that fills one shared accumulator. Results list children
 * before parents, with the starting fragment last; any exception during lookup or traversal is
 * logged and yields an empty list.
 */
package com.zalbetia.mxo.internal.runtime.interaction.fragments.platform

import android.annotation.SuppressLint
import android.app.Fragment
import com.zalbetia.mxo.internal.convertObjectToList
import com.zalbetia.mxo.internal.logging.Logger
import com.zalbetia.mxo.internal.runtime.interaction.fragments.ChainFragmentLocator.FragmentLocatorLink
import com.zalbetia.mxo.internal.systemcodes.SystemCodeInteraction
import java.lang.reflect.Field
import java.lang.reflect.Method

/**
 * Find active nested [Fragment] objects for a [Fragment] which uses a [FragmentManager].
 */
internal class NestedFragmentLocatorForFragmentManager(
    private val logger: Logger,
) : FragmentLocatorLink<Fragment, Fragment> {
    override fun canFindActiveFragments(): Boolean =
        try {
            val fragmentManagerClass = Class.forName("android.app.FragmentManagerImpl")
            // These two lines only probe: either one throws if its target is missing, and the
            // catches below turn that into false.
            fragmentManagerClass.getDeclaredField("mActive")

            val fragmentClass = Class.forName("android.app.Fragment")

            val methodName = "getChildFragmentManager"
            val methodReturnTypeName = "android.app.FragmentManager"
            val hasMethod = fragmentClass.getDeclaredMethod(methodName).returnType.name == methodReturnTypeName

            val fieldName = "mChildFragmentManager"
            val fieldTypeName = "android.app.FragmentManagerImpl"
            // Both the getter's return type and the backing field's type must match. For example,
            // a field typed as FragmentManager makes hasField false even though the method check
            // passes.
            val hasField = fragmentClass.getDeclaredField(fieldName).type.name == fieldTypeName

            hasMethod && hasField
        } catch (e: NoSuchMethodException) {
            logger.log(code = SystemCodeInteraction.FRAGMENT_DETECTION_METHOD_NOT_FOUND, cause = e, VERSION)
            false
        } catch (e: NoSuchFieldException) {
            logger.log(code = SystemCodeInteraction.FRAGMENT_DETECTION_FIELD_NOT_FOUND, cause = e, VERSION)
            false
        } catch (e: ClassNotFoundException) {
            logger.log(code = SystemCodeInteraction.FRAGMENT_DETECTION_CLASS_NOT_FOUND, cause = e, VERSION)
            false
        }

    @SuppressLint("SoonBlockedPrivateApi")
    override fun findActiveFragments(activity: Fragment?): List<Fragment> =
        try {
            val fragmentUtils = Class.forName("android.app.Fragment")
            val fmMethod = fragmentUtils.getDeclaredMethod("getChildFragmentManager")
            fmMethod.isAccessible = true

            val fragmentManagerImplUtils = Class.forName("android.app.FragmentManagerImpl")
            val mActiveField = fragmentManagerImplUtils.getDeclaredField("mActive")
            mActiveField.isAccessible = true

            // The Method and Field resolved here are reused at every level of the recursion, and
            // the fresh list passed in becomes the returned result.
            findActiveFragments(activity, fmMethod, mActiveField, mutableListOf())
        } catch (e: Exception) {
            logger.log(code = SystemCodeInteraction.FRAGMENT_FIND_ERROR, cause = e, VERSION)
            emptyList()
        }

    // Internal Functions
    @Suppress("ComplexCondition")
    private fun findActiveFragments(
        fragment: Fragment?,
        fmMethod: Method,
        mActiveField: Field,
        accumulator: MutableList<Fragment>,
    ): List<Fragment> {
        // A null fragment, whether it is the argument or an entry from mActive, adds nothing and
        // returns the accumulator unchanged.
        if (fragment != null) {
            // Collect the nested child fragments first, then the fragment itself
            mActiveField.get(fmMethod.invoke(fragment)).convertObjectToList<Fragment?>().forEach {
                findActiveFragments(it, fmMethod, mActiveField, accumulator)
            }

            // Example: a root R with child C, where C has child G, yields [G, C, R].
            accumulator.add(fragment)
        }
        return accumulator
    }

    private companion object {
        const val VERSION = "Nested Fragment Manager"
    }
}
