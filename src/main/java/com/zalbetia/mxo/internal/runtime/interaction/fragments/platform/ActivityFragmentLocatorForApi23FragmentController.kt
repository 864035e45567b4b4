/*
 * Checks by reflection whether Activity keeps its fragment state in an mFragments field typed as
 * FragmentController. If it does, the code follows mFragments to the controller's fragmentManager
 * and then to that manager's mActive field to list the activity's fragments.
 * canFindActiveFragments is the probe that answers whether this path applies, and
 * findActiveFragments walks the path. Both methods catch exceptions, log them with a system code
 * tagged with VERSION, and return false or an empty list instead.
 */
package com.zalbetia.mxo.internal.runtime.interaction.fragments.platform

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Fragment
import android.app.FragmentController
import com.zalbetia.mxo.internal.convertObjectToList
import com.zalbetia.mxo.internal.logging.Logger
import com.zalbetia.mxo.internal.runtime.interaction.fragments.ChainFragmentLocator.FragmentLocatorLink
import com.zalbetia.mxo.internal.systemcodes.SystemCodeInteraction

/**
 * Find active [Fragment] objects for an [Activity] which uses the API 23 [FragmentController].
 */
internal class ActivityFragmentLocatorForApi23FragmentController(
    private val logger: Logger,
) : FragmentLocatorLink<Activity, Fragment> {
    /**
     * Only the declared type name is compared. An mFragments field of another type, such as
     * android.app.FragmentManagerImpl, gives false here, and that case belongs to the
     * FragmentManager locator.
     */
    override fun canFindActiveFragments(): Boolean =
        try {
            val fieldName = "mFragments"
            val fieldTypeName = "android.app.FragmentController"
            val hasField =
                try {
                    Activity::class.java.getDeclaredField(fieldName).type.name == fieldTypeName
                } catch (e: NoSuchFieldException) {
                    // A missing field is logged with its own detection code, separate from the
                    // catch-all error code used for any other exception below.
                    logger.log(
                        code = SystemCodeInteraction.FRAGMENT_DETECTION_FIELD_NOT_FOUND,
                        cause = e,
                        VERSION,
                    )
                    false
                }

            hasField
        } catch (e: Exception) {
            logger.log(code = SystemCodeInteraction.FRAGMENT_DETECTION_ERROR, cause = e, VERSION)
            false
        }

    @SuppressLint("SoonBlockedPrivateApi")
    override fun findActiveFragments(activity: Activity?): List<Fragment> =
        try {
            val activeFragments =
                activity?.run {
                    @Suppress("DEPRECATION") // We are intentionally accessing this deprecated API
                    val mFragmentsField = Activity::class.java.getDeclaredField("mFragments")
                    // The field is not public, so it must be made accessible before get. Otherwise
                    // get throws, the catch below handles it, and the result is an empty list.
                    mFragmentsField.isAccessible = true
                    val fragmentHostCallback =
                        mFragmentsField.get(activity) as? @Suppress("DEPRECATION") FragmentController
                    val fragmentManager =
                        fragmentHostCallback?.fragmentManager

                    // Now we have something that resembles:
                    // "android.app.FragmentManagerImpl".mActive
                    fragmentManager?.run {
                        val fragmentUtils =
                            Class.forName("android.app.FragmentManagerImpl")
                        // The fragmentManager property is typed only as FragmentManager, so the
                        // implementation class is looked up by name to reach mActive on the
                        // receiver of this run block.
                        val mActiveField = fragmentUtils.getDeclaredField("mActive")
                        mActiveField.isAccessible = true
                        mActiveField.get(this).convertObjectToList<Fragment>()
                    }
                }

            // Null here means the activity was null, the cast failed, or the controller had no
            // fragment manager.
            activeFragments ?: emptyList()
        } catch (e: Exception) {
            logger.log(code = SystemCodeInteraction.FRAGMENT_FIND_ERROR, cause = e, VERSION)
            emptyList()
        }

    private companion object {
        const val VERSION = "Api 23 Fragment Controller"
    }
}
