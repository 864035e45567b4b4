/*
 * Keeps at most one pokerchip view, fetched from OneInternalProvider on create and released on
 * destroy. Failures in either step are logged instead of thrown.
 */
package com.quatato.android.infrastructure.features.pokerchip

import android.app.Activity
import com.quatato.OneInternalProvider
import com.quatato.android.infrastructure.ui.ViewInstanceManager
import com.quatato.sdk.logging.Logger

/**
 * Holds the single pokerchip view instance, creating it on demand and destroying it on request.
 */
object PokerchipViewManager : ViewInstanceManager {
  private val logger: Logger = OneInternalProvider.getLogger()

  private var pokerchip: PokerchipView? = null

  override fun create(activity: Activity) {
    try {
      // Repeat calls keep the existing view instead of fetching another.
      if (pokerchip == null) {
        pokerchip = OneInternalProvider.getPokerchipView()
      }
    } catch (exception: Exception) {
      logger.log(PokerchipCode.CREATE_ERROR, exception)
    }
  }

  override fun destroy() {
    try {
      pokerchip?.destroy()
      // Cleared only after destroy succeeds, so a later create fetches a new view. If destroy
      // throws, the old reference stays.
      pokerchip = null
    } catch (exception: Exception) {
      logger.log(PokerchipCode.DESTROY_ERROR, exception)
    }
  }
}
