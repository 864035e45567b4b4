/*
 * Detects the soft keyboard opening and closing by comparing the root view's height with the
 * visible window frame on each global layout pass, and reports only changes of that state to an
 * optional listener.
 */
package com.quatato.android.infrastructure.features.login

import android.graphics.Rect
import android.util.TypedValue
import android.view.View
import android.view.ViewTreeObserver

class LoginGlobalLayoutListener(
    private val activityRootView: View,
    private val listener: KeyboardShownListener?)
    : ViewTreeObserver.OnGlobalLayoutListener {

    private val r = Rect()
    private var wasOpened = false

    companion object {
        private const val estimatedKeyboardDP = 148
    }

    interface KeyboardShownListener {
        /**
         * Keyboard shown
         */
        fun onShown(heightDiff: Int)

        /**
         * Keyboard closed
         */
        fun onClosed()
    }

    override fun onGlobalLayout() {
        val estimatedKeyboardHeight = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            estimatedKeyboardDP.toFloat(),
            activityRootView.resources.displayMetrics
        ).toInt()

        activityRootView.getWindowVisibleDisplayFrame(r)
        // Example: at density 2.0 the 148dp threshold is 296 px; a 2000 px root with a 1400 px
        // visible frame gives 600, so the keyboard counts as shown.
        val heightDiff = activityRootView.rootView.height - (r.bottom - r.top)
        val isShown = heightDiff >= estimatedKeyboardHeight

        // Only transitions are reported; since wasOpened starts false, a first layout with no
        // keyboard reports nothing.
        if (isShown == wasOpened) {
            return
        }

        wasOpened = isShown
        if(isShown) {
            listener?.onShown(heightDiff)
        }
        else {
            listener?.onClosed()
        }
    }
}
