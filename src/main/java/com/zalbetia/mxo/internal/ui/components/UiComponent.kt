package com.zalbetia.mxo.internal.ui.components

/**
 * A piece of SDK UI that holds views or windows until [destroy].
 */
internal interface UiComponent {
    fun destroy()
}
