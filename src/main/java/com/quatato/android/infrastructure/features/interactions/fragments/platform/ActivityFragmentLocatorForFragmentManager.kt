/*
 * Reads the active platform fragments of an activity whose mFragments field is itself a
 * FragmentManagerImpl. canFindActiveFragments needs two facts: the field's declared type name, and
 * an mActive field declared on FragmentManagerImpl. findActiveFragments reads mFragments from the
 * activity and then mActive from that value. Errors are logged with the version label and become
 * false or an empty list.
 */
package com.quatato.android.infrastructure.features.interactions.fragments.platform

import android.app.Activity
import android.app.Fragment
import com.quatato.OneInternalProvider
import com.quatato.android.domain.systemcodes.InteractionCode
import com.quatato.android.infrastructure.features.interactions.fragments.ChainFragmentLocator
import com.quatato.android.infrastructure.util.convertObjectToList

object ActivityFragmentLocatorForFragmentManager :
    ChainFragmentLocator.FragmentLocatorLink<Activity, Fragment> {
    private const val version = "Fragment Manager"

    override fun canFindActiveFragments(): Boolean {
        var result = false

        try {
            val oneInternalLogger = OneInternalProvider.getLogger()

            // Both probes run even when this one fails, so one call can log two separate problems.
            val mFragmentsFieldType = try {
                Activity::class.java.getDeclaredField("mFragments")
                    .type.name == "android.app.FragmentManagerImpl"
            } catch (exception: NoSuchFieldException) {
                oneInternalLogger.log(
                    InteractionCode.FRAGMENT_DETECTION_FIELD_NOT_FOUND,
                    exception,
                    version
                )
                false
            }

            // Only the declaration is checked here; the field is not read.
            val mActiveFieldExists = try {
                Class.forName("android.app.FragmentManagerImpl").getDeclaredField("mActive")
                true
            } catch (exception: ClassNotFoundException) {
                oneInternalLogger.log(
                    InteractionCode.FRAGMENT_DETECTION_CLASS_NOT_FOUND,
                    exception,
                    version
                )
                false
            } catch (exception: NoSuchFieldException) {
                oneInternalLogger.log(
                    InteractionCode.FRAGMENT_DETECTION_FIELD_NOT_FOUND,
                    exception,
                    version
                )
                false
            }

            // True only when both probes passed; a failure in either gives false.
            result = when (mFragmentsFieldType && mActiveFieldExists) {
                true -> true
                else -> false
            }
        } catch (exception: Exception) {
            OneInternalProvider.getLogger().log(
                InteractionCode.FRAGMENT_DETECTION_ERROR,
                exception,
                version
            )
        }

        return result
    }

    override fun findActiveFragments(from: Activity?) =
        try {
            // A null activity maps to null, which the elvis below turns into an empty list.
            when (from) {
                null -> null
                else -> {
                    // Accessing mFragments object
                    val mFragmentsField = Activity::class.java.getDeclaredField("mFragments")

                    mFragmentsField.isAccessible = true

                    // Reads the private field through the accessible handle; the value is used
                    // directly as the manager.
                    val mFragmentsValue = mFragmentsField[from]

                    // Accessing mActive on mFragments object
                    val mActiveField = Class.forName("android.app.FragmentManagerImpl")
                        .getDeclaredField("mActive")

                    mActiveField.isAccessible = true

                    // If the value is not a FragmentManagerImpl, get throws
                    // IllegalArgumentException, which the catch below turns into an empty list.
                    mActiveField[mFragmentsValue].convertObjectToList<Fragment>()
                }
            } ?: listOf<Fragment>()
        } catch (exception: Exception) {
            OneInternalProvider.getLogger().log(
                InteractionCode.FRAGMENT_FIND_ERROR,
                exception,
                version
            )
            listOf<Fragment>()
        }
}
