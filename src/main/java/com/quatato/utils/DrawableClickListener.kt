package com.quatato.utils

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View
import android.widget.TextView

/**
 * Touch listeners that tell a tap on a compound drawable of a text view from a tap on its text.
 */
abstract class DrawableClickListener(private val view: TextView, private val position: Int) : View.OnTouchListener {

    /** Called for a tap on the drawable; true when it was handled. */
    abstract fun onDrawableClick(): Boolean

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(v: View, event: MotionEvent): Boolean {
        if (event.action != MotionEvent.ACTION_UP) return false
        val drawable = view.compoundDrawablesRelative[position] ?: return false
        val width = drawable.bounds.width()
        val hit = when (position) {
            RIGHT -> event.x >= view.width - view.paddingRight - width
            LEFT -> event.x <= view.paddingLeft + width
            else -> false
        }
        return hit && onDrawableClick()
    }

    /** Taps on the drawable at the end (right) of the view. */
    abstract class RightDrawableClickListener(view: TextView) : DrawableClickListener(view, RIGHT)

    /** Taps on the drawable at the start (left) of the view. */
    abstract class LeftDrawableClickListener(view: TextView) : DrawableClickListener(view, LEFT)

    companion object {
        const val LEFT = 0
        const val RIGHT = 2
    }
}
