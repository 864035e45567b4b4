/*
 * Contract for presenters that bind a UiView on attach and release it on detach.
 */
package com.quatato.sdk.mvp

interface UiPresenter<T : UiView> {

  fun attach(theView: T)

  fun detach()
}
