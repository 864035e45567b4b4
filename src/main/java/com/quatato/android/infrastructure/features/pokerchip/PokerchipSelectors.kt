/*
 * Derives the pokerchip's loading, visibility and detached flags from the store state. It combines
 * the pokerchip slice with selectors from configuration, interactions, preview, login, popover,
 * notifications, admin mode, SDK mode and activity lifecycle. Smaller selectors feed larger ones:
 * isConfiguring feeds both the loading and visibility checks, and isPokerchipLoading feeds
 * isPokerchipVisible.
 */
package com.quatato.android.infrastructure.features.pokerchip

import com.quatato.android.infrastructure.activitylifecycle.ActivityState
import com.quatato.android.infrastructure.features.optimizations.notifications.fullscreen.selectFullScreenNotificationIsOpen
import com.quatato.android.infrastructure.features.sdkmode.SdkMode
import com.quatato.android.infrastructure.login.LoginSelectors
import com.quatato.android.state.QuatatoState
import com.quatato.sdk.state.reselect.Selector
import com.quatato.sdk.state.reselect.safe.createSafeSelector
import com.quatato.sdk.state.reselect.unsafe.createUnsafeSelector
import com.quatato.android.infrastructure.activitylifecycle.selectActivityLifecycleInfo
import com.quatato.android.infrastructure.activitylifecycle.selectOnResumedActivityInfo
import com.quatato.android.infrastructure.configuration.selectIsCreatingTouchpoint
import com.quatato.android.infrastructure.configuration.selectIsFetchingWorkspace
import com.quatato.android.infrastructure.features.adminmode.selectIsAdminErrorDialogOpen
import com.quatato.android.infrastructure.features.interactions.selectIsInteractionContextLoading
import com.quatato.android.infrastructure.features.interactions.selectIsUpdatingOnScreenInteractions
import com.quatato.android.infrastructure.features.popover.isPopoverOpen
import com.quatato.android.infrastructure.features.preview.isPreviewPanelOpen
import com.quatato.android.infrastructure.features.preview.selectIsLoadingReleases
import com.quatato.android.infrastructure.features.sdkmode.selectSdkMode

internal object PokerchipSelectors {
  /**
   * Yields null when the state or its pokerchip slice is absent, so every selector built on it
   * must handle null.
   */
  private val root: Selector<QuatatoState, PokerchipState?> = Selector { state -> state?.pokerchipState }

  /**
   * Unlike its siblings, this one keeps null when the slice is absent, so callers must treat null
   * as not denied.
   */
  val selectIsDrawOverPermissionDenied = createUnsafeSelector(root) { pokerchipState: PokerchipState? ->
    pokerchipState?.isDrawOverPermissionDenied
  }

  /**
   * An absent slice counts as closed, and this value feeds areOtherScreensOpen.
   */
  val selectIsInvalidMessageOpen = createSafeSelector(root) { pokerchipState: PokerchipState? ->
    pokerchipState?.isInvalidMessageOpen ?: false
  }

  val selectIsRequestingRequiredPermissions = createSafeSelector(root) { pokerchipState: PokerchipState? ->
    pokerchipState?.isRequestingRequiredPermissions ?: false
  }

  /**
   * True while the workspace is being fetched or a touchpoint is being created.
   */
  private val isConfiguring: Selector<QuatatoState, Boolean> = createSafeSelector(
    selectIsFetchingWorkspace,
    selectIsCreatingTouchpoint
  ) { fetching: Boolean, creating: Boolean ->
    fetching || creating
  }

  /**
   * Any single open screen is enough to make the pokerchip hidden.
   */
  private val areOtherScreensOpen: Selector<QuatatoState, Boolean> = createSafeSelector(
    isPopoverOpen,
    LoginSelectors.isLoginScreenOpen,
    selectIsInvalidMessageOpen,
    isPreviewPanelOpen,
    selectFullScreenNotificationIsOpen
  ) { popover: Boolean, login: Boolean, invalid: Boolean, preview: Boolean, fullScreen: Boolean ->
    popover || login || invalid || preview || fullScreen
  }

  /**
   * The loading state applies only in DESIGN_TIME_ON, so loading releases while in any other mode,
   * or with a null mode, gives false.
   */
  val isPokerchipLoading = createSafeSelector(
    selectIsLoadingReleases,
    selectIsInteractionContextLoading,
    selectIsUpdatingOnScreenInteractions,
    isConfiguring,
    selectSdkMode
  ) { isLoadingReleases, isInteractionContextLoading, isUpdatingOnScreenInteractions, configuring, sdkMode: SdkMode? ->
    (isLoadingReleases || isInteractionContextLoading || isUpdatingOnScreenInteractions || configuring) && sdkMode == SdkMode.DESIGN_TIME_ON
  }

  val isPokerchipVisible = createSafeSelector(
    isPokerchipLoading,
    areOtherScreensOpen,
    selectIsDrawOverPermissionDenied,
    isConfiguring,
    selectActivityLifecycleInfo,
    selectOnResumedActivityInfo,
    selectIsAdminErrorDialogOpen
  ) { isLoading, otherScreensAreOpen, denied, configuring, lifecycleInfo, resumedInfo, isAdminErrorDialogOpen ->
    if (isLoading || otherScreensAreOpen || configuring || denied == true || lifecycleInfo === null) {
      // Hides the pokerchip while it is loading, covered by another screen, configuring, or has no
      // lifecycle info yet. The denied flag hides it only on an explicit true.
      false
    } else if ((lifecycleInfo.hash == resumedInfo?.hash && lifecycleInfo.state == ActivityState.STOPPED) || isAdminErrorDialogOpen) {
      // Also hides it when the tracked activity is the resumed one and has STOPPED, or when the
      // admin error dialog is open. If the hashes differ, a STOPPED state alone keeps it visible.
      false
    } else true
  }

  /**
   * && binds tighter than ||, so a permission request alone detaches the pokerchip. Without one,
   * the same hash plus DESTROYED is needed. With both infos null, the hashes match but the null
   * state is not DESTROYED, giving false.
   */
  val isPokerchipDetached = createSafeSelector(
    selectActivityLifecycleInfo,
    selectOnResumedActivityInfo,
    selectIsRequestingRequiredPermissions
  ) { lifecycleInfo, resumedInfo, isRequestingPermissions ->
    lifecycleInfo?.hash == resumedInfo?.hash && lifecycleInfo?.state == ActivityState.DESTROYED || isRequestingPermissions
  }
}
