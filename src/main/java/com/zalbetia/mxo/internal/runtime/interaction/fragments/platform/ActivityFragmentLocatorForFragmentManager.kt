/*
 * Lists an activity's fragments when Activity.mFragments holds the fragment manager itself rather
 * than a controller, reading that manager's mActive field by reflection. canFindActiveFragments
 * requires both conditions: mFragments must be declared with type android.app.FragmentManagerImpl,
 * and that class must exist with an mActive field. findActiveFragments then repeats the same
 * reflective reads without rechecking them. Failures are logged with a detection or find code
 * tagged with VERSION and become false or an empty list.
 */
package com.zalbetia.mxo.internal.runtime.interaction.fragments.platform

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Fragment
import com.zalbetia.mxo.internal.convertObjectToList
import com.zalbetia.mxo.internal.logging.Logger
import com.zalbetia.mxo.internal.runtime.interaction.fragments.ChainFragmentLocator.FragmentLocatorLink
import com.zalbetia.mxo.internal.services.ServiceLocator
import com.zalbetia.mxo.internal.services.ServiceLocatorKeyCommon
import com.zalbetia.mxo.internal.systemcodes.SystemCodeInteraction

/**
 * Find active [Fragment] objects for an [Activity] which uses the [FragmentManager].
 */
internal class ActivityFragmentLocatorForFragmentManager(
    private val logger: Logger,
) : FragmentLocatorLink<Activity, Fragment> {
    override fun canFindActiveFragments(): Boolean =
        try {
            val fieldName = "mFragments"
            val fieldTypeName = "android.app.FragmentManagerImpl"
            val hasField =
                try {
                    Activity::class.java.getDeclaredField(fieldName).type.name == fieldTypeName
                } catch (e: NoSuchFieldException) {
                    logger.log(
                        code = SystemCodeInteraction.FRAGMENT_DETECTION_FIELD_NOT_FOUND,
                        cause = e,
                        "Fragment Manager",
                    )
                    false
                }

            // The class check runs even after the field check has failed, so each missing piece
            // gets its own log entry.
            var hasClass = false
            try {
                val fragmentManagerClass = Class.forName("android.app.FragmentManagerImpl")
                // The returned Field is ignored; this call only probes, throwing
                // NoSuchFieldException when mActive is absent so that hasClass stays false.
                fragmentManagerClass.getDeclaredField("mActive")
                hasClass = true
            } catch (e: ClassNotFoundException) {
                logger.log(code = SystemCodeInteraction.FRAGMENT_DETECTION_CLASS_NOT_FOUND, cause = e, VERSION)
            } catch (e: NoSuchFieldException) {
                logger.log(code = SystemCodeInteraction.FRAGMENT_DETECTION_FIELD_NOT_FOUND, cause = e, VERSION)
            }

            // For example, a matching mFragments field with no mActive field logs FIELD_NOT_FOUND
            // and returns true && false, which is false.
            hasField && hasClass
        } catch (e: Exception) {
            // Unexpected failures go to the shared logger from the service locator
            val commonLogger =
                ServiceLocator.getInstance()?.locate(ServiceLocatorKeyCommon.COMMON_LOGGER) as? Logger ?: Logger
            commonLogger.log(code = SystemCodeInteraction.FRAGMENT_DETECTION_ERROR, cause = e, VERSION)
            false
        }

    @SuppressLint("SoonBlockedPrivateApi")
    override fun findActiveFragments(activity: Activity?): List<Fragment> =
        try {
            val activeFragments =
                activity?.run {
                    @Suppress("DEPRECATION") // We are intentionally accessing this deprecated API
                    val mFragmentsField = Activity::class.java.getDeclaredField("mFragments")
                    // Accessibility has to be set before get; without it the exception thrown is
                    // caught below and an empty list is returned.
                    mFragmentsField.isAccessible = true
                    // The value stays untyped because mActive is read through the
                    // FragmentManagerImpl class. If the object is of another type, Field.get
                    // throws IllegalArgumentException, which ends in an empty list.
                    val fragmentManager = mFragmentsField.get(activity)

                    // Now we have something that resembles:
                    // "android.app.FragmentManagerImpl".mActive
                    val fragmentUtils =
                        Class.forName("android.app.FragmentManagerImpl")
                    val mActiveField = fragmentUtils.getDeclaredField("mActive")
                    mActiveField.isAccessible = true
                    mActiveField.get(fragmentManager).convertObjectToList<Fragment>()
                }

            activeFragments ?: emptyList()
        } catch (e: Exception) {
            logger.log(code = SystemCodeInteraction.FRAGMENT_FIND_ERROR, cause = e, VERSION)
            emptyList()
        }

    private companion object {
        const val VERSION = "Fragment Manager"
    }
}
