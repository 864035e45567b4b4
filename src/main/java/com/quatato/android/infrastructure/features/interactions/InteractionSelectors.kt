/*
 * Exposes boolean selectors over QuatatoState for the interaction context, combining it with
 * configuration, authentication and SDK-mode selectors. The root selector reads the nullable
 * interactionContextState, and the flag selectors fall back to false when it is null, so callers
 * always get a Boolean.
 */
@file:JvmName("InteractionSelectors")

package com.quatato.android.infrastructure.features.interactions

import com.quatato.android.infrastructure.authentication.isAuthenticated
import com.quatato.android.infrastructure.configuration.isValidConfiguration
import com.quatato.android.infrastructure.configuration.selectIsCreatingTouchpoint
import com.quatato.android.infrastructure.configuration.selectIsFetchingWorkspace
import com.quatato.android.infrastructure.configuration.selectOneMode
import com.quatato.android.infrastructure.features.sdkmode.sdkIsInDesignTime
import com.quatato.android.infrastructure.features.sdkmode.sdkIsInPreview
import com.quatato.android.infrastructure.features.sdkmode.sdkIsInRuntime
import com.quatato.android.state.QuatatoState
import com.quatato.mobile.configuration.OneMode
import com.quatato.sdk.state.reselect.Selector
import com.quatato.sdk.state.reselect.safe.createSafeSelector

private val root = Selector<QuatatoState, InteractionContextState?> { state -> state?.interactionContextState }

val selectIsInteractionContextLoading = createSafeSelector(root, { x: InteractionContextState? -> x?.isInteractionContextLoading ?: false })

val selectIsUpdatingOnScreenInteractions = createSafeSelector(root, { x: InteractionContextState? -> x?.isUpdatingOnScreenInteractions ?: false })

/**
 * This is true only when no touchpoint creation, workspace fetch or context load is running; a
 * single running load makes it false.
 */
private val noPendingRequests = createSafeSelector(selectIsCreatingTouchpoint, selectIsFetchingWorkspace, selectIsInteractionContextLoading) { isCreatingTouchpoint: Boolean, isFetchingWorkspace: Boolean, isLoading: Boolean ->
    !isCreatingTouchpoint && !isFetchingWorkspace && !isLoading
}

/**
 * Loading is also refused in OneMode.USER, so even with nothing pending, USER mode gives false.
 */
val canLoadInteractionContext = createSafeSelector(noPendingRequests, selectOneMode) { noPending: Boolean, mode: OneMode ->
    noPending && mode != OneMode.USER
}

val canUpdateOfflinePlaceholders = createSafeSelector(
    isValidConfiguration,
    sdkIsInRuntime,
    sdkIsInPreview,
    sdkIsInDesignTime,
    isAuthenticated
) { isValidConfiguration: Boolean, isInRuntimeMode: Boolean, isPreviewMode: Boolean, isDesignTimeMode: Boolean, isAuthenticated: Boolean ->
    val isUserAuthenticated = (isPreviewMode && isAuthenticated) || isInRuntimeMode

    (!isDesignTimeMode && isUserAuthenticated && isValidConfiguration)
}

/**
 * This returns false when the state has no interaction context.
 */
fun getIsInteractionContextLoading(state: QuatatoState): Boolean = selectIsInteractionContextLoading(state)
