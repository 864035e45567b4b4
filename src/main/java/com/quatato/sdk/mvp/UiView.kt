package com.quatato.sdk.mvp

/**
 * A screen or overlay that a UiPresenter drives.
 */
interface UiView
