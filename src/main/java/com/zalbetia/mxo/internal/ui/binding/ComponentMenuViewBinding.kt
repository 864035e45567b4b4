/*
 * Builds a menu item's view in code as one centered, clickable and focusable text view styled with
 * the SDK theme, and exposes it as the binding root.
 */
package com.zalbetia.mxo.internal.ui.binding

import android.content.Context
import android.view.Gravity
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import com.zalbetia.mxo.internal.ui.toSdkThemedContext

/**
 * The view of one menu item: a text button.
 */
internal class ComponentMenuViewBinding(context: Context) : ViewBinding {

    val viewTTFAppCompatText: AppCompatTextView? = AppCompatTextView(context.toSdkThemedContext()).apply {
        gravity = Gravity.CENTER
        isClickable = true
        isFocusable = true
    }

    /**
     * The property is set when the binding is built, so requireNotNull only narrows its nullable
     * type.
     */
    override val root: View get() = requireNotNull(viewTTFAppCompatText)
}
