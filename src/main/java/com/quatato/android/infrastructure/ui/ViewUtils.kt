/*
 * Kotlin extensions on View and ViewGroup that set margins and padding and inflate layouts with
 * the view's own context. Each call stands alone and keeps no shared state.
 */
@file:JvmName("ViewUtils")

package com.quatato.android.infrastructure.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes

fun View.setMargins(left: Int, top: Int, right: Int, bottom: Int) {
    // Views whose layout params carry no margins are left untouched. requestLayout makes the
    // parent measure again so the new margins show.
    if (layoutParams is ViewGroup.MarginLayoutParams) (layoutParams as ViewGroup.MarginLayoutParams).run {
        setMargins(left, top, right, bottom)
        requestLayout()
    }
}

/**
 * Sets a margin and padding at the same time.
 */
fun View.setMarginPadding(left: Int, top: Int, right: Int, bottom: Int) {
    setMargins(left, top, right, bottom)
    setPadding(left, top, right, bottom)
}

fun ViewGroup.inflate(@LayoutRes id: Int, attachToRoot: Boolean = false): View {
    return LayoutInflater.from(context).inflate(id, this, attachToRoot)
}

val View.layoutInflater: LayoutInflater
    get() = LayoutInflater.from(context)
