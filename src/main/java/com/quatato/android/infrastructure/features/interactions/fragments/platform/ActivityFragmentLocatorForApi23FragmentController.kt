/*
 * Reads the active platform fragments of an activity whose mFragments field holds a
 * FragmentController. canFindActiveFragments checks only the declared type name of that field.
 * findActiveFragments reads the field, takes the controller's fragmentManager and reads the
 * mActive field declared on FragmentManagerImpl from it. Failures are logged and yield false or an
 * empty list.
 */
package com.quatato.android.infrastructure.features.interactions.fragments.platform

import android.app.Activity
import android.app.Fragment
import android.app.FragmentController
import com.quatato.OneInternalProvider
import com.quatato.android.domain.systemcodes.InteractionCode
import com.quatato.android.infrastructure.features.interactions.fragments.ChainFragmentLocator
import com.quatato.android.infrastructure.util.convertObjectToList

object ActivityFragmentLocatorForApi23FragmentController :
    ChainFragmentLocator.FragmentLocatorLink<Activity, Fragment> {
    private const val version = "Api 23 Fragment Controller"

    override fun canFindActiveFragments(): Boolean {
        var result = false

        try {
            // The inner catch handles only a missing field; any other failure reaches the outer
            // catch and leaves result false.
            val mFragmentsFieldType = try {
                Activity::class.java.getDeclaredField("mFragments")
                    .type
                    .name == "android.app.FragmentController"
            } catch (exception: NoSuchFieldException) {
                OneInternalProvider.getLogger().log(
                    InteractionCode.FRAGMENT_DETECTION_FIELD_NOT_FOUND,
                    exception,
                    version
                )
                false
            }

            result = mFragmentsFieldType
        } catch (exception: Exception) {
            OneInternalProvider.getLogger().log(
                InteractionCode.FRAGMENT_DETECTION_ERROR,
                exception,
                version
            )
        }

        return result
    }

    override fun findActiveFragments(from: Activity?): List<Fragment> {
        var result: List<Fragment>? = null

        try {
            from?.let { activity ->
                Activity::class.java
                    .getDeclaredField("mFragments")
                    .run {
                        // If the value is not a FragmentController or it gives no fragmentManager,
                        // nothing is assigned and result stays null.
                        isAccessible = true

                        (get(activity) as? FragmentController)
                            ?.run { fragmentManager }
                            ?.let { fragmentManager ->
                                Class.forName("android.app.FragmentManagerImpl")
                                    .getDeclaredField("mActive")
                                    .run {
                                        isAccessible = true

                                        // get throws if the manager is not a FragmentManagerImpl,
                                        // which the catch below turns into an empty list.
                                        result = get(fragmentManager).convertObjectToList()
                                    }
                            }
                    }

                if (result == null) {
                    result = emptyList()
                }
            }

            // Reached with null when from is null, so a null activity returns an empty list
            // without reflection.
            if (result == null) {
                result = emptyList()
            }
        } catch (exception: Exception) {
            OneInternalProvider.getLogger().log(
                InteractionCode.FRAGMENT_FIND_ERROR,
                exception,
                version
            )
            result = emptyList()
        }

        return result ?: emptyList()
    }
}
