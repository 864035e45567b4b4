/*
 * Resolves the fragments active in an activity by trying two ordered lists of links that
 * subclasses supply. The first activity link whose capability check passes returns the top-level
 * fragments. Then the first nested link whose check passes expands each of those fragments, and
 * the results are flattened into one list. Position in each list is priority. Any exception is
 * logged and turns into an empty list, so callers never see a throw.
 */
package com.quatato.android.infrastructure.features.interactions.fragments

import android.app.Activity

import com.quatato.OneInternalProvider
import com.quatato.android.domain.systemcodes.InteractionCode
import com.quatato.sdk.logging.Logger

/**
 * The logger defaults to the shared provider's logger but can be passed in, and subclasses use it
 * for their own messages.
 */
abstract class ChainFragmentLocator<A : Any, F>(protected val logger: Logger = OneInternalProvider.getLogger()) :
    FragmentLocator<F> {

    /**
     * Links are probed in list order, so earlier entries win whenever more than one check passes.
     */
    protected abstract fun getActivityFragmentLocators(): List<FragmentLocatorLink<A, F>>

    protected abstract fun getNestedFragmentLocators(): List<FragmentLocatorLink<F, F>>

    /**
     * Uses the first usable activity locator, then expands its fragments with the first usable nested locator.
     */
    override fun findActive(activity: Activity?): List<F> {
        return try {
            var outputList: List<F>? = null
            (activity as? A)?.let {
                val activityFragmentLocator =
                    getActivityFragmentLocators().firstOrNull { it.canFindActiveFragments() } ?: let {
                        logger.log(InteractionCode.NO_FRAGMENTS_FOR_ACTIVITY, null, activity.javaClass.simpleName)
                        return emptyList()
                    }
                outputList = activityFragmentLocator.findActiveFragments(it)

                // A missing nested link is only logged, and the top-level fragments are still
                // returned without expansion.
                val nestedFragmentLocator = getNestedFragmentLocators().firstOrNull { it.canFindActiveFragments() }
                if (nestedFragmentLocator == null) {
                    logger.log(InteractionCode.NO_NESTED_FRAGMENT_LOCATOR_FOUND)
                }

                // Each top-level fragment is replaced by whatever the nested link returns for it.
                // With the nested link shown in this document, [A, B], where A has child C,
                // becomes [C, A, B]. A fragment for which the link returns an empty list drops out
                // entirely.
                nestedFragmentLocator?.let { locator ->
                    outputList = outputList?.flatMap { locator.findActiveFragments(it) }
                }

            }
            outputList ?: emptyList()
        } catch (e: Exception) {
            // This catches exceptions from the abstract list getters and from the links, which
            // keeps one broken strategy from breaking the caller.
            logger.error(e)
            return emptyList()
        }
    }

    /**
     * canFindActiveFragments is a cheap probe that findActive calls before it trusts
     * findActiveFragments on the same link.
     */
    interface FragmentLocatorLink<F, T> {
        fun canFindActiveFragments(): Boolean

        fun findActiveFragments(f: F?): List<T>
    }

}
