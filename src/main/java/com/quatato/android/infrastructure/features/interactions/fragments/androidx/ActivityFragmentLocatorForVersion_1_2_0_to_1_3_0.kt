/*
 * Checks that AndroidX FragmentManager itself declares getActiveFragments and that
 * FragmentActivity.getSupportFragmentManager is declared to return FragmentManager. If so, it
 * reflectively calls getActiveFragments on the activity's support fragment manager and converts
 * the result into a fragment list. AndroidXFragmentLocator tries this link first. Probe failures
 * are logged and give false, and find failures are logged and give an empty list.
 */
package com.quatato.android.infrastructure.features.interactions.fragments.androidx

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

import com.quatato.OneInternalProvider
import com.quatato.android.domain.systemcodes.InteractionCode
import com.quatato.android.infrastructure.features.interactions.fragments.CLASSNAME_ANDROIDX_FRAGMENT_APP_FRAGMENTMANAGER
import com.quatato.android.infrastructure.features.interactions.fragments.ChainFragmentLocator
import com.quatato.android.infrastructure.features.interactions.fragments.METHOD_ANDROIDX_FRAGMENT_APP_FRAGMENTACTIVITY_GETSUPPORTFRAGMENTMANAGER
import com.quatato.android.infrastructure.features.interactions.fragments.METHOD_ANDROIDX_FRAGMENT_APP_FRAGMENTMANAGER_GETACTIVEFRAGMENTS
import com.quatato.android.infrastructure.util.convertObjectToList
/**
 * Finds an activity's active fragments through FragmentManager.getActiveFragments.
 */
internal object ActivityFragmentLocatorForVersion_1_2_0_to_1_3_0 :
    ChainFragmentLocator.FragmentLocatorLink<FragmentActivity, Fragment> {
    private const val version = "Version 1.2.0"

    override fun canFindActiveFragments(): Boolean {

        return try {
            val logger = OneInternalProvider.getLogger()

            // The lookup is on FragmentManager rather than FragmentManagerImpl, which is what
            // separates this link from the 1.0.0 to 1.1.0 one. It still passes only if
            // FragmentManager declares the method itself, not if it inherits it.
            val fragmentManagerGetActiveFragmentsExists = try {
                val fragmentManagerImpl = Class.forName(CLASSNAME_ANDROIDX_FRAGMENT_APP_FRAGMENTMANAGER)
                fragmentManagerImpl.getDeclaredMethod(METHOD_ANDROIDX_FRAGMENT_APP_FRAGMENTMANAGER_GETACTIVEFRAGMENTS)
                true
            } catch (e: ClassNotFoundException) {
                logger.log(InteractionCode.FRAGMENT_DETECTION_CLASS_NOT_FOUND, e, version)
                false
            } catch (e: NoSuchMethodException) {
                logger.log(InteractionCode.FRAGMENT_DETECTION_METHOD_NOT_FOUND, e, version)
                false
            }

            // Both checks are evaluated before they are combined, so one missing member does not
            // hide the log entry for the other.
            val activityFragmentManagerIsCorrectType = try {
                val getSupportFragmentManager =
                    FragmentActivity::class.java.getDeclaredMethod(METHOD_ANDROIDX_FRAGMENT_APP_FRAGMENTACTIVITY_GETSUPPORTFRAGMENTMANAGER)
                getSupportFragmentManager.returnType.name == CLASSNAME_ANDROIDX_FRAGMENT_APP_FRAGMENTMANAGER
            } catch (e: NoSuchMethodException) {
                logger.log(InteractionCode.FRAGMENT_DETECTION_METHOD_NOT_FOUND, e, version)
                false
            }

            // Both must hold. For example, if the method exists but the return type name differs,
            // the link is skipped.
            fragmentManagerGetActiveFragmentsExists && activityFragmentManagerIsCorrectType
        } catch (e: Exception) {
            // Unexpected exceptions are reported with a separate detection error code.
            OneInternalProvider.getLogger().log(InteractionCode.FRAGMENT_DETECTION_ERROR, e, version)
            false
        }

    }

    /**
     * A null activity yields an empty list without any reflection.
     */
    override fun findActiveFragments(f: FragmentActivity?): List<Fragment> {
        return try {
            f?.let {
                val fragmentManagerImpl =
                    Class.forName(CLASSNAME_ANDROIDX_FRAGMENT_APP_FRAGMENTMANAGER)
                val getActiveFragments =
                    fragmentManagerImpl.getDeclaredMethod(METHOD_ANDROIDX_FRAGMENT_APP_FRAGMENTMANAGER_GETACTIVEFRAGMENTS)
                // Access is forced because the declared method may not be public. Since it is
                // declared on FragmentManager, any support fragment manager instance is a valid
                // invoke target.
                getActiveFragments.isAccessible = true

                (getActiveFragments.invoke(f.supportFragmentManager)).convertObjectToList()
            } ?: emptyList()
        } catch (e: Exception) {
            // Failures are logged and reduced to an empty list, which removes every fragment of
            // this activity from the chain's result.
            OneInternalProvider.getLogger().log(InteractionCode.FRAGMENT_FIND_ERROR, e, version)
            emptyList()
        }
    }


}
