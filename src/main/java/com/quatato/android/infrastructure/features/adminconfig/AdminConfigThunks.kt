/*
 * Builds a thunk that dispatches EnterAdminView and then, if there is a resumed Activity, starts
 * the admin container with a container-type extra.
 */
@file:JvmName("AdminConfigThunks")

package com.quatato.android.infrastructure.features.adminconfig

import android.content.Intent

import com.quatato.OneInternalProvider
import com.quatato.adminscreens.AdminContainerActivity
import com.quatato.android.infrastructure.activitylifecycle.selectOnResumedActivity
import com.quatato.android.state.QuatatoState
import com.quatato.sdk.state.middleware.thunk.Thunk

/**
 * Dispatches EnterAdminView, then opens the admin config container from the resumed Activity, if there is one.
 */
fun openAdminConfig(): Thunk<QuatatoState> = Thunk { dispatcher, getState ->
    try {
        // State is read before the dispatch, so the Activity is looked up in the state as it stood
        // before EnterAdminView.
        val state = getState()
        dispatcher.dispatch(AdminConfigAction.EnterAdminView)
        val activity = selectOnResumedActivity(state)

        if (activity != null) {
            val launchIntent = Intent(activity, AdminContainerActivity::class.java)
            launchIntent.putExtra("CONTAINER_TYPE", "ADMIN_CONFIG")
            activity.startActivity(launchIntent)
        }
    } catch (e: Exception) {
        // Any exception from the dispatch or the launch is logged and not rethrown.
        OneInternalProvider.getLogger().error(e)
    }
}
