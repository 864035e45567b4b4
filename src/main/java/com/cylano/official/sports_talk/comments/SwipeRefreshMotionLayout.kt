package com.cylano.official.sports_talk.comments

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.motion.widget.MotionLayout

/**
 * The comments screen's MotionLayout, inside a SwipeRefreshLayout: while its motion is at the start and
 * the scrolled list is at its top, a downward nested scroll is left to the enclosing SwipeRefreshLayout
 * (pull to refresh) instead of driving the motion.
 */
class SwipeRefreshMotionLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : MotionLayout(context, attrs, defStyleAttr) {

    override fun onNestedPreScroll(target: View, dx: Int, dy: Int, consumed: IntArray, type: Int) {
        if (dy < 0 && progress == 0f && !target.canScrollVertically(-1)) {
            return
        }
        super.onNestedPreScroll(target, dx, dy, consumed, type)
    }
}
