/*
 * dim adds a single full-screen view to the activity's decor view and keeps only a weak reference
 * to it, and undim removes that view. isDimmed checks that the view is still attached. So if the
 * view was detached or collected, the next dim adds a new one.
 */
package com.zalbetia.mxo.internal.legacy.highlight

import android.app.Activity
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import java.lang.ref.WeakReference

/**
 * Lays a translucent dark view over an activity's content, so highlighted elements stand out.
 */
internal class DimViewHelper {

    private var dimView: WeakReference<View>? = null

    val isDimmed: Boolean get() = dimView?.get()?.parent != null

    fun dim(activity: Activity) {
        // Stops repeated dim calls from stacking a second overlay.
        if (isDimmed) return
        val root = activity.window?.decorView as? ViewGroup ?: return
        val view = View(activity).apply {
            setBackgroundColor(Color.argb(DIM_ALPHA, 0, 0, 0))
            isClickable = false
        }
        root.addView(view, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        dimView = WeakReference(view)
    }

    fun undim() {
        dimView?.get()?.let { view -> (view.parent as? ViewGroup)?.removeView(view) }
        dimView = null
    }

    private companion object {
        const val DIM_ALPHA = 0x80
    }
}
