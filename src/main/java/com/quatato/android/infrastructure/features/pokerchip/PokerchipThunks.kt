package com.quatato.android.infrastructure.features.pokerchip

import android.content.Intent
import com.quatato.OneInternalProvider
import com.quatato.android.infrastructure.configuration.InvalidConfigurationAlertDialogActivity
import com.quatato.android.state.QuatatoState
import com.quatato.sdk.state.StoreDispatcher
import com.quatato.sdk.state.middleware.thunk.Thunk
import com.quatato.android.infrastructure.activitylifecycle.selectOnResumedActivity
import com.quatato.android.infrastructure.features.sdkmode.sdkIsInRuntime

object PokerchipThunks {

  /**
   * Requests the permissions needed for the pokerchip, unless a request is already running,
   * the draw-over permission was denied or the SDK is in runtime mode.
   */
  fun requestRequiredPermissions(): Thunk<QuatatoState> = Thunk { dispatch: StoreDispatcher, getState ->
    try {
      // The checks below use this one snapshot. The dispatch that follows is not reflected in it.
      val state = getState.invoke()

      val isRequestingRequiredPermissions = PokerchipSelectors.selectIsRequestingRequiredPermissions(state)
      // An unknown denial (null) is treated as not denied.
      val isDrawOverPermissionDenied = PokerchipSelectors.selectIsDrawOverPermissionDenied(state) ?: false
      val isInRuntime = sdkIsInRuntime(state)

      if (!isRequestingRequiredPermissions && !isDrawOverPermissionDenied && !isInRuntime) {
        // Marking the request as running first makes repeat calls skip. The flag is set only when
        // an activity is resumed to start the request from.
        val resumedActivity = selectOnResumedActivity(state)
        if (resumedActivity != null) {
          dispatch.dispatch(PokerchipAction.RequestRequiredPermissions)

          val requestIntent = Intent(resumedActivity, RequestDrawOverPermissionsActivity::class.java)
          resumedActivity.startActivity(requestIntent)
        }
      }
    } catch (exception: Exception) {
      // Any failure is logged and swallowed, so the flag set above may stay on without a screen
      // shown.
      OneInternalProvider.getLogger().log(PokerchipCode.SHOW_PERMISSION_ERROR, exception)
    }
  }

  fun showInvalidConfigurationMessage(): Thunk<QuatatoState> = Thunk { dispatch: StoreDispatcher, getState ->
    try {
      val state = getState.invoke()

      // Keeps a second dialog from opening while one is shown.
      if (!PokerchipSelectors.selectIsInvalidMessageOpen(state)) {
        // The state is marked open only when there is an activity to show the dialog.
        val resumedActivity = selectOnResumedActivity(state)
        if (resumedActivity != null) {
          // Update state to toggle message open
          dispatch.dispatch(PokerchipAction.ShowInvalidConfigurationMessage)

          // Show dialog
          val invalidConfigurationIntent = Intent(resumedActivity, InvalidConfigurationAlertDialogActivity::class.java)
          resumedActivity.startActivity(invalidConfigurationIntent)
        }
      }
    } catch (exception: Exception) {
      OneInternalProvider.getLogger().log(PokerchipCode.SHOW_INVALID_ERROR, exception)
    }
  }
}
