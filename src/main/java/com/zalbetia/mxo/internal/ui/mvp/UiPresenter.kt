package com.zalbetia.mxo.internal.ui.mvp

/**
 * The view side of a screen, driven by its [UiPresenter].
 */
internal interface UiView

/**
 * The logic of a screen: attached to its view while the screen is resumed.
 */
internal interface UiPresenter<T : UiView> {
    fun attach(theView: T)

    fun reattach()

    fun detach()
}
