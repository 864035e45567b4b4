/*
 * Checks two things: that AndroidX FragmentManagerImpl itself declares getActiveFragments, and
 * that FragmentActivity.getSupportFragmentManager is declared to return FragmentManager. When
 * asked for fragments, it calls that method reflectively on the activity's support fragment
 * manager and converts the result into a list. AndroidXFragmentLocator places this link after the
 * 1.2.0 link, so it is used only when that link's check fails. Every failure is logged with the
 * version label and becomes false or an empty list.
 */
package com.quatato.android.infrastructure.features.interactions.fragments.androidx

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

import com.quatato.OneInternalProvider
import com.quatato.android.domain.systemcodes.InteractionCode
import com.quatato.android.infrastructure.features.interactions.fragments.CLASSNAME_ANDROIDX_FRAGMENT_APP_FRAGMENTMANAGER
import com.quatato.android.infrastructure.features.interactions.fragments.CLASSNAME_ANDROIDX_FRAGMENT_APP_FRAGMENTMANAGERIMPL
import com.quatato.android.infrastructure.features.interactions.fragments.ChainFragmentLocator
import com.quatato.android.infrastructure.features.interactions.fragments.METHOD_ANDROIDX_FRAGMENT_APP_FRAGMENTACTIVITY_GETSUPPORTFRAGMENTMANAGER
import com.quatato.android.infrastructure.features.interactions.fragments.METHOD_ANDROIDX_FRAGMENT_APP_FRAGMENTMANAGERIMPL_GETACTIVEFRAGMENTS
import com.quatato.android.infrastructure.util.convertObjectToList
/**
 * Finds an activity's active fragments through FragmentManagerImpl.getActiveFragments.
 */
internal object ActivityFragmentLocatorForVersion_1_0_0_to_1_1_0 :
    ChainFragmentLocator.FragmentLocatorLink<FragmentActivity, Fragment> {

    /**
     * The label is only attached to log entries so you can tell which link produced them.
     */
    private const val version = "Version 1.0.0 to 1.1.0"

    override fun canFindActiveFragments(): Boolean {

        return try {
            val logger = OneInternalProvider.getLogger()

            // getDeclaredMethod finds only methods declared on that exact class, not inherited
            // ones. This check therefore passes only when FragmentManagerImpl itself declares
            // getActiveFragments.
            val managerImplGetActiveFragmentsExists = try {
                val fragmentManagerImpl =
                    Class.forName(CLASSNAME_ANDROIDX_FRAGMENT_APP_FRAGMENTMANAGERIMPL)
                fragmentManagerImpl.getDeclaredMethod(METHOD_ANDROIDX_FRAGMENT_APP_FRAGMENTMANAGERIMPL_GETACTIVEFRAGMENTS)
                true
            } catch (e: ClassNotFoundException) {
                logger.log(InteractionCode.FRAGMENT_DETECTION_CLASS_NOT_FOUND, e, version)
                false
            } catch (e: NoSuchMethodException) {
                logger.log(InteractionCode.FRAGMENT_DETECTION_METHOD_NOT_FOUND, e, version)
                false
            }

            // This check runs even when the first one failed, so each missing piece is logged
            // separately before the results are combined.
            val activityFragmentManagerIsCorrectType = try {
                val getSupportFragmentManager =
                    FragmentActivity::class.java.getDeclaredMethod(METHOD_ANDROIDX_FRAGMENT_APP_FRAGMENTACTIVITY_GETSUPPORTFRAGMENTMANAGER)
                // The return type is compared by fully qualified name.
                getSupportFragmentManager.returnType.name == CLASSNAME_ANDROIDX_FRAGMENT_APP_FRAGMENTMANAGER
            } catch (e: NoSuchMethodException) {
                logger.log(InteractionCode.FRAGMENT_DETECTION_METHOD_NOT_FOUND, e, version)
                false
            }

            managerImplGetActiveFragmentsExists && activityFragmentManagerIsCorrectType
        } catch (e: Exception) {
            // This catches any other exception from the probe, such as a security failure during
            // reflection.
            OneInternalProvider.getLogger().log(InteractionCode.FRAGMENT_DETECTION_ERROR, e, version)
            false
        }

    }

    /**
     * A null activity falls through to the empty list via the elvis operator.
     */
    override fun findActiveFragments(f: FragmentActivity?): List<Fragment> {
        return try {
            f?.let {
                // The class and method are looked up again on every call rather than reused from
                // the probe.
                val fragmentManagerImpl =
                    Class.forName(CLASSNAME_ANDROIDX_FRAGMENT_APP_FRAGMENTMANAGERIMPL)
                val getActiveFragments =
                    fragmentManagerImpl.getDeclaredMethod(METHOD_ANDROIDX_FRAGMENT_APP_FRAGMENTMANAGERIMPL_GETACTIVEFRAGMENTS)
                // Access is forced because getDeclaredMethod can return non-public methods. The
                // invoke target, supportFragmentManager, must be an instance of
                // FragmentManagerImpl, or invoke throws and the catch below returns an empty list.
                getActiveFragments.isAccessible = true

                (getActiveFragments.invoke(f.supportFragmentManager)).convertObjectToList()
            } ?: emptyList()
        } catch (e: Exception) {
            // Any reflective or conversion failure is logged under the find error code instead of
            // being rethrown.
            OneInternalProvider.getLogger().log(InteractionCode.FRAGMENT_FIND_ERROR, e, version)
            emptyList()
        }
    }


}
