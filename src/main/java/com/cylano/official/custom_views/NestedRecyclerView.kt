package com.cylano.official.custom_views

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.abs

/**
 * A version of {@link RecyclerView} that can effectively be used as a
 * nested scrolling child of another scrolling parent.
 */
class NestedRecyclerView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyle: Int = 0
) : RecyclerView(context, attrs, defStyle) {

    /**
     * Whether this RecyclerView is currently scrolling.
     */
    private var isScrolling = false
    /**
     * Coordinates of the last down event, used as the origin for working out the gesture's main
     * axis on move.
     */
    private var lastScrollPositionY = 0f
    private var lastScrollPositionX = 0f

    override fun onInterceptTouchEvent(e: MotionEvent): Boolean {
        // Without a layout manager the scroll direction can't be checked, so default handling
        // applies.
        val layoutManager = layoutManager ?: return super.onInterceptTouchEvent(e)

        return when (e.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                lastScrollPositionX = e.x
                lastScrollPositionY = e.y
                when {
                    // A down during a scroll would make RecyclerView take over the gesture.
                    // Sending an up instead leaves the touch free for children and the parent.
                    isScrolling -> {
                        // Pass an up event instead of the down event while a scroll is in progress.
                        val event = MotionEvent.obtain(e).apply {
                            action = MotionEvent.ACTION_UP
                        }
                        super.onInterceptTouchEvent(event).also { event.recycle() }
                    }
                    else -> super.onInterceptTouchEvent(e)
                }
            }

            MotionEvent.ACTION_MOVE -> {
                val x = e.x
                val y = e.y
                val canScroll = when {
                    // The main axis is chosen by distance from the down point. For example, dy 30
                    // and dx 10 means vertical. A tie counts as horizontal.
                    abs(y - lastScrollPositionY) > abs(x - lastScrollPositionX) -> {
                        layoutManager.canScrollVertically()
                    }
                    else -> layoutManager.canScrollHorizontally()
                }
                // Moves along an axis this list can't scroll are not intercepted, so the scrolling
                // parent can handle them.
                if (canScroll) super.onInterceptTouchEvent(e) else false
            }
            else -> super.onInterceptTouchEvent(e)
        }
    }

    /**
     * Keeps track of whether this RecyclerView is scrolling.
     */
    init {
        this.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // Both dragging and settling count as scrolling.
                isScrolling = newState != RecyclerView.SCROLL_STATE_IDLE
            }
        })
    }
}
