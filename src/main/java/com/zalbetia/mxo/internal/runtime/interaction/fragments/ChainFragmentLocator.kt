package com.zalbetia.mxo.internal.runtime.interaction.fragments

import com.zalbetia.mxo.internal.logging.Logger

/**
 * Finds the active fragments of an activity of type [A]: the first activity link that can work on
 * this platform gives the top level fragments, then the first nested link that can work adds the
 * fragments nested in each of them.
 */
internal abstract class ChainFragmentLocator<A, F>(protected val logger: Logger) {

    /** One way of finding the fragments held by a parent of type [P]. */
    interface FragmentLocatorLink<P, F> {
        fun canFindActiveFragments(): Boolean

        fun findActiveFragments(activity: P?): List<F>
    }

    abstract fun getActivityFragmentLocators(): List<FragmentLocatorLink<A, F>>

    abstract fun getNestedFragmentLocators(): List<FragmentLocatorLink<F, F>>

    private val activityLink by lazy { getActivityFragmentLocators().firstOrNull { it.canFindActiveFragments() } }

    private val nestedLink by lazy { getNestedFragmentLocators().firstOrNull { it.canFindActiveFragments() } }

    /** Every active fragment of [activity], nested ones included, without repeats. */
    fun findActiveFragments(activity: A?): List<F> {
        val topLevel = activityLink?.findActiveFragments(activity).orEmpty()
        val nested = nestedLink
        return if (nested == null) {
            topLevel
        } else {
            topLevel.flatMap { nested.findActiveFragments(it) }.plus(topLevel).distinct()
        }
    }
}
