/*
 * Decorates a parent ViewGroup's OnHierarchyChangeListener so that registered callbacks run
 * whenever a child is removed. The wrapped listener, if any, still receives both added and removed
 * events.
 */
package com.quatato.android.infrastructure.features.interactions.webview

import android.view.View
import android.view.ViewGroup

import com.quatato.OneInternalProvider
import com.quatato.sdk.logging.Logger

internal class WebViewParentOnChildRemovedListener(
    private val decorated: ViewGroup.OnHierarchyChangeListener?,
    private val logger: Logger = OneInternalProvider.getLogger()
) : ViewGroup.OnHierarchyChangeListener {

    /**
     * Callbacks run in the order they were added. Duplicates are kept and run once per
     * registration.
     */
    private val parentChildRemovedCallbacks = mutableListOf<(View, View) -> Unit>()

    fun addParentChildRemoved(callback: (View, View) -> Unit) {
        parentChildRemovedCallbacks.add(callback)
    }

    override fun onChildViewAdded(parent: View, child: View) {
        decorated?.onChildViewAdded(parent, child)
    }

    override fun onChildViewRemoved(parent: View, child: View) {
        try {
            try {
                // If one callback throws, forEach stops and later callbacks are skipped for this
                // removal. The error is logged, and the finally still forwards to the wrapped
                // listener.
                parentChildRemovedCallbacks.forEach { it(parent, child) }
            } catch (e: Exception) {
                logger.log(
                    WebViewCode.ERROR_REMOVING_PARENT_CHILD,
                    throwable = e
                )
            }
        } finally {
            decorated?.onChildViewRemoved(parent, child)
        }
    }

}
