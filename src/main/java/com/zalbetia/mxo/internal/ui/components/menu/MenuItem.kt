/*
 * Holds one menu entry: its label, enabled state, and submit and custom-back callbacks.
 */
package com.zalbetia.mxo.internal.ui.components.menu

internal data class MenuItem constructor(
    val stringRes: Int,
    val enabled: Boolean,
    val onSubmit: () -> Unit = {},
    val text: CharSequence? = null,
    val performCustomBack: (() -> Unit)? = null
)
