/*
 * Derives admin-mode booleans from QuatatoState by composing selectors. The root selector reads
 * the admin-mode slice, and each flag selector reads one field from it. Two gate selectors combine
 * these flags with interaction, authentication, workspace and activity-lifecycle selectors to
 * decide when admin views may render or be updated.
 */
@file:JvmName("AdminModeSelectors")

package com.quatato.android.infrastructure.features.adminmode

import com.quatato.android.infrastructure.activitylifecycle.selectOnResumedActivity
import com.quatato.android.infrastructure.authentication.isAuthenticated
import com.quatato.android.infrastructure.configuration.workspaceId
import com.quatato.android.infrastructure.features.interactions.selectIsInteractionContextLoading
import com.quatato.android.infrastructure.features.interactions.selectIsUpdatingOnScreenInteractions
import com.quatato.android.state.QuatatoState
import com.quatato.sdk.state.reselect.Selector
import com.quatato.sdk.state.reselect.safe.createSafeSelector

/**
 * Yields null when either the state or its admin-mode slice is null, and every selector built on
 * it maps that null to false through the == true comparison.
 */
private val root: Selector<QuatatoState, AdminModeState?> = Selector { state -> state?.adminModeState }

val selectAdminViewsCreated: Selector<QuatatoState, Boolean> =
  createSafeSelector(
    root,
    { state -> state?.adminViewsCreated == true },
  )

val selectIsUpdatingAdminViews: Selector<QuatatoState, Boolean> =
    createSafeSelector(
      root,
      { state -> state?.isUpdatingAdminViews == true },
    )

val selectIsAdminErrorDialogOpen: Selector<QuatatoState, Boolean> =
  createSafeSelector(
    root,
    { state -> state?.isAdminErrorDialogOpen == true },
  )

/**
 * True only when no interaction context is loading, no on-screen interaction update is running,
 * the user is authenticated and the workspace id is non-empty; an authenticated user with
 * workspace "" still gets false.
 */
val adminViewsCanRender: Selector<QuatatoState, Boolean> =
    createSafeSelector(
      selectIsInteractionContextLoading,
      selectIsUpdatingOnScreenInteractions,
      isAuthenticated,
      workspaceId,
      { isInteractionContextLoading, isUpdatingOnScreenInteractions, isAuthenticated, workspace ->
        !isInteractionContextLoading &&
                !isUpdatingOnScreenInteractions &&
                isAuthenticated &&
                workspace.isNotEmpty()
      }
    )

/**
 * True only while no admin-view update is in progress, the views are not yet marked created, and
 * some activity is resumed; it turns false as soon as adminViewsCreated is set.
 */
val adminViewsCanBeUpdated: Selector<QuatatoState, Boolean> =
    createSafeSelector(
      selectIsUpdatingAdminViews,
      selectAdminViewsCreated,
      selectOnResumedActivity,
      { isUpdatingAdminViews, adminViewsCreated, resumedActivity ->
          !isUpdatingAdminViews && !adminViewsCreated && resumedActivity != null
      }
    )


// *******************************************
//                 Utilities
// *******************************************


fun getIsAdminErrorDialogOpen(state: QuatatoState): Boolean = selectIsAdminErrorDialogOpen(state)
