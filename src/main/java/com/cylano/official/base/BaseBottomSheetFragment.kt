/*
 * Base for bottom sheet dialogs that applies display options set at construction and reports
 * screen open and close events to ArsenalAnalytics. Once the view exists, it reports an open if
 * both the tracking name and class are overridden, and it switches to a fade window animation
 * unless slideInAnimation is set. onStart sizes and expands the sheet, and onDestroyView reports
 * the close.
 */
package com.cylano.official.base

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import com.cylano.official.R
import com.cylano.official.analytics.ArsenalAnalytics
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
abstract class BaseBottomSheetFragment(
    val layout: Int,
    private val fullScreen: Boolean,
    private val draggable: Boolean,
    private val slideInAnimation: Boolean
) : Hilt_BaseBottomSheetFragment(layout) {

    /**
     * Lazy, so the cast result is fixed at first use in onViewCreated. That includes null when the
     * dialog is missing or is not a BottomSheetDialog, and in that case every later step that uses
     * it is skipped.
     */
    private val bottomSheet by lazy { dialog as? BottomSheetDialog }
    @Suppress("ktlint:standard:property-naming")
    open val screenNameForTracking: String? = null
    @Suppress("ktlint:standard:property-naming")
    open val screenClassForTracking: String? = null
    open val swrveScreenName: String? = null

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        screenNameForTracking
            ?.takeIf { screenClassForTracking != null }
            ?.let {
                trackOpenScreen(
                    screenNameForTracking.orEmpty(),
                    screenClassForTracking.orEmpty(),
                    swrveScreenName.orEmpty()
                )
            }

        if (!slideInAnimation) {
            bottomSheet?.window?.setWindowAnimations(R.style.BottomSheetFadeInAnim)
        }
    }

    fun trackOpenScreen(screenName: String, screenClass: String, swrveScreenName: String = "") {
        ArsenalAnalytics.openScreen(screenName, screenClass, swrveScreenName)
    }

    fun trackCloseScreen(screenName: String, screenClass: String, swrveScreenName: String = "") {
        ArsenalAnalytics.closeScreen(screenName, screenClass, swrveScreenName)
    }

    override fun onStart() {
        super.onStart()

        if (fullScreen) {
            // The parent of the fragment view is sized to fill the screen. If the parent is not a
            // ViewGroup, onStart returns here and the expand and draggable steps below are skipped
            // too.
            val dialog = requireView().parent as? ViewGroup ?: return
            dialog.layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
            dialog.layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
        }

        bottomSheet?.behavior?.let {
            // Expands the sheet fully on each start; draggable set to false stops the user
            // dragging it down.
            it.state = BottomSheetBehavior.STATE_EXPANDED
            it.isDraggable = draggable
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        screenNameForTracking
            ?.takeIf { screenClassForTracking != null }
            ?.let {
                trackCloseScreen(
                    screenNameForTracking.orEmpty(),
                    screenClassForTracking.orEmpty(),
                    swrveScreenName.orEmpty()
                )
            }
    }
}
