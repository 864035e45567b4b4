/*
 * Builds a view for one MenuItem, or returns null when the binding yields no text view.
 */
@file:JvmName("MenuItemViewKt")

package com.zalbetia.mxo.internal.ui.components.menu

import android.content.Context
import android.view.View
import com.zalbetia.mxo.internal.ui.binding.ComponentMenuViewBinding

internal fun Context.createMenuItemView(menuItem: MenuItem): View? {
    return ComponentMenuViewBinding(this).viewTTFAppCompatText?.apply {
        isEnabled = menuItem.enabled

        // A non-empty text overrides stringRes, so null or empty text falls back to the resource.
        if (menuItem.text.isNullOrEmpty()) setText(menuItem.stringRes)
        else text = menuItem.text

        if (menuItem.enabled) setOnClickListener {
            menuItem.onSubmit()
        }
    }
}
