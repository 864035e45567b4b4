package com.quatato.android.infrastructure.features.pokerchip

import android.app.Activity
import com.quatato.android.infrastructure.features.sdkmode.SdkMode
import com.quatato.sdk.mvp.UiView

/**
 * The pokerchip view shown on top of the app's content
 */
internal interface PokerchipView : UiView {
  /**
   * Attaches the pokerchip view to the window
   */
  fun attachToWindow()

  /**
   * Releases the pokerchip view
   */
  fun destroy()

  /**
   * Detaches the pokerchip view from the window
   */
  fun detachFromWindow()

  /**
   * Updates the activity that the view should be attached to
   */
  fun setActivity(activity: Activity)

  /**
   * tells the pokerchip whether to show the loading state
   */
  fun setLoading(isLoading: Boolean)

  /**
   * Updates the visibility of the pokerchip.
   */
  fun setVisible(isVisible: Boolean)

  /**
   * Updates the UI to reflect the given [SdkMode].
   */
  fun transitionUI(to: SdkMode)
}
