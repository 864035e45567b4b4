/*
 * Provides two thunks that open the admin container screen from the currently resumed activity,
 * acting only when the configuration is valid and the SDK is in design time. openViewPreferences
 * opens the preferences container and then stores the interaction id in state.
 * openCreatePreferenceCapture later reads that id and the selected entry's path back through
 * selectors to open the capture container, so it depends on an earlier call having stored them.
 * Any exception in either thunk is logged rather than rethrown.
 */
@file:JvmName("CapturePreferencesThunks")

package com.quatato.android.infrastructure.features.captures.preferences.state

import com.quatato.OneInternalProvider
import com.quatato.android.infrastructure.features.adminmode.ContainerType
import com.quatato.android.infrastructure.features.captures.CaptureCode
import com.quatato.android.state.QuatatoState
import com.quatato.sdk.state.middleware.thunk.Thunk
import com.quatato.android.infrastructure.activitylifecycle.selectOnResumedActivity
import com.quatato.android.infrastructure.configuration.isValidConfiguration
import com.quatato.android.infrastructure.features.sdkmode.sdkIsInDesignTime
import com.quatato.android.infrastructure.features.adminmode.createAdminContainerActivityIntent

fun openViewPreferences(interactionId: String?): Thunk<QuatatoState> = Thunk { dispatcher, getState ->
    try {
        val state = getState()

        if (isValidConfiguration(state) &&
            sdkIsInDesignTime(state)) {
            // Without a resumed activity nothing is started and the interaction id is left
            // unchanged.
            val activity = selectOnResumedActivity(state) ?: return@Thunk null

            activity.startActivity(
                createAdminContainerActivityIntent(
                    activity.applicationContext,
                    containerType = ContainerType.PREFERENCES
                )
            )

            // Dispatched only after startActivity returns, so a failed launch leaves the previous
            // id in state.
            dispatcher.dispatch(CapturePreferencesActions.UpdateCapturePreferencesInteractionId(interactionId))
        }
    } catch (configurationException: Exception) {
        OneInternalProvider.getLogger().log(CaptureCode.ERROR_OPENING_PREFERENCES, configurationException)
    }
}

fun openCreatePreferenceCapture() = Thunk<QuatatoState> { _, getState ->
    try {
        val state = getState()

        if (isValidConfiguration(state) &&
            sdkIsInDesignTime(state)) {
            val activity = selectOnResumedActivity(state) ?: return@Thunk null
            // Both values may be null when no entry is selected or no id was stored; they are
            // passed on as-is.
            val selectedPreferencePath = selectedPreferenceEntryPath(state)
            val interactionId = selectInteractionId(state)

            activity.startActivity(
                createAdminContainerActivityIntent(
                    activity.applicationContext,
                    interactionId,
                    selectedPreferencePath,
                    ContainerType.CAPTURE,
                    captureElementType = "DISPLAY_ELEM"
                )
            )
        }
    } catch (configurationException: Exception) {
        OneInternalProvider.getLogger().log(CaptureCode.ERROR_OPENING_PREFERENCES, configurationException)
    }
}
