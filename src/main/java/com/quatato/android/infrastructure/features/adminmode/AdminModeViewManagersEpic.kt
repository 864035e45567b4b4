/*
 * Turns admin-related actions into creating or destroying the on-screen admin views, and reports
 * the outcome as AdminModeAction values. The epic passes on only four action types. For each one
 * it reads the state once and decides, from the mode, whether admin views exist and the resumed
 * activity, to build the views, tear them down or leave them. Each decision runs in its own inner
 * flow on the main dispatcher, and these flows are merged concurrently. The update helper emits
 * UpdatingAdminViews before it emits the result or failure action.
 */
package com.quatato.android.infrastructure.features.adminmode

import android.app.Activity
import com.quatato.OneInternalProvider
import com.quatato.android.infrastructure.activitylifecycle.ActivityLifecycleAction
import com.quatato.android.infrastructure.activitylifecycle.ActivityState
import com.quatato.android.infrastructure.configuration.ConfigurationAction
import com.quatato.android.infrastructure.features.pokerchip.PokerchipAction
import com.quatato.android.infrastructure.ui.ViewInstanceManager
import com.quatato.android.state.QuatatoState
import com.quatato.mobile.configuration.OneMode
import com.quatato.sdk.coroutines.CoroutineDispatchers
import com.quatato.sdk.state.middleware.epic.Epic
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapMerge
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import com.quatato.android.infrastructure.activitylifecycle.selectOnResumedActivity
import com.quatato.android.infrastructure.configuration.selectOneMode

fun adminModeViewManagersEpic(
    epicDispatchers: CoroutineDispatchers,
): Epic<QuatatoState> {

    return Epic { actions, getState -> adminModeFlow(epicDispatchers, actions, getState) }
}

private fun adminModeFlow(
    dispatchers: CoroutineDispatchers,
    actions: Flow<Any>,
    getState: () -> QuatatoState
) = flow {

    // Only the actions that may change the admin views pass through.
    actions.collect { action ->
        when (action) {
            is ActivityLifecycleAction.UpdateActivityLifecycleInfo -> emit(action)
            is ConfigurationAction.Update -> emit(action)
            is ActivityLifecycleAction.DestroyResumedActivity -> emit(action)
            is PokerchipAction.RequestRequiredPermissionsSuccess -> emit(action)
        }
    }

}.flatMapMerge { action ->
    flow {
        // Any throw while reading state or handling the pokerchip case is only logged; the inner
        // flow then ends, so that action produces no further actions.
        try {
            val state = getState()
            val modeMetaData = selectOneMode(state)
            val adminViewsCreated = selectAdminViewsCreated(state)
            val currentActivity = selectOnResumedActivity(state)
            val canBeAdminViews = adminViewsCanBeUpdated(state)

            when (action) {

                is ConfigurationAction.Update -> {
                    // In ADMIN mode with views allowed, the views are built; in USER mode with
                    // views already built, they are torn down; any other combination does nothing.
                    when {
                        modeMetaData == OneMode.ADMIN && canBeAdminViews -> {
                            update(create = true, currentActivity, emit = { emit(it) })
                        }
                        modeMetaData == OneMode.USER && adminViewsCreated -> {
                            update(create = false, emit = { emit(it) })
                        }
                    }
                }

                is ActivityLifecycleAction.UpdateActivityLifecycleInfo -> {
                    when {
                        // Unlike a configuration update, creating the views here also needs the
                        // reported activity to be RESUMED.
                        modeMetaData == OneMode.ADMIN
                                && canBeAdminViews
                                && action.activityInfo?.state == ActivityState.RESUMED -> {
                            update(create = true, currentActivity, emit = { emit(it) })
                        }
                        modeMetaData == OneMode.USER
                                && adminViewsCreated -> {
                            update(create = false, emit = { emit(it) })
                        }
                    }
                }

                is ActivityLifecycleAction.DestroyResumedActivity -> {
                    // Destroys the views whatever the mode is and whether or not they were
                    // created.
                    update(create = false, emit = { emit(it) })
                }

                is PokerchipAction.RequestRequiredPermissionsSuccess -> {
                    // Only the pokerchip view is rebuilt, on the current activity when one is
                    // resumed, and no AdminModeAction is emitted.
                    val viewManager = OneInternalProvider.getPokerchipViewManager()
                    viewManager.destroy()
                    currentActivity?.let {
                        viewManager.create(it)
                    }
                }

            }

        } catch (exception: Throwable) {
            OneInternalProvider.getLogger().error(exception)
        }

    }.flowOn(dispatchers.main)

}

private suspend fun update(
    create: Boolean,
    activity: Activity? = null,
    emit: suspend (Any) -> Unit
) {

    try {

        emit(AdminModeAction.UpdatingAdminViews)

        // With create true and a null activity, the let yields null, so no manager is touched and
        // a failure without an exception follows UpdatingAdminViews.
        val returnAction = if (create) {
            activity?.let {
                getViewManagers().forEach { it.create(activity) }
                AdminModeAction.AdminViewsCreated
            }
        } else {
            getViewManagers().forEach { it.destroy() }
            AdminModeAction.AdminViewsDestroyed
        }

        emit(
            returnAction ?: AdminModeAction.UpdatingAdminViewFailure(
                AdminModeCode.ERROR_UPDATING_VIEWS
            )
        )


    } catch (exception: Throwable) {

        // A throw from one manager leaves the managers before it in the list already created or
        // destroyed; this failure carries the exception.
        emit(
            AdminModeAction.UpdatingAdminViewFailure(
                AdminModeCode.ERROR_UPDATING_VIEWS, exception
            )
        )

    }

}

private fun getViewManagers(): List<ViewInstanceManager> {
    // The list order is the order in which the managers are created or destroyed.
    return listOf(
        OneInternalProvider.getHighlighterManager(),
        OneInternalProvider.getPokerchipViewManager(),
        OneInternalProvider.getPreviewPanelViewManager(),
        OneInternalProvider.getPopOverManager()
    )
}
