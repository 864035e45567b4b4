package com.quatato.android.infrastructure.features.pokerchip

import com.quatato.sdk.mvp.UiPresenter

/** Drives the admin mode's floating button; a tap switches design time on or off. */
internal interface PokerchipPresenter : UiPresenter<PokerchipView> {
    fun onPokerchipClicked()
}
