/*
 * Decides whether the app-install interaction may be sent, using the app-install slice of
 * QuatatoState and selectors from configuration, allowed-interactions, opt-out, SDK-mode and
 * network features. Base selectors read the slice and replace a null state with 0 or false.
 * Composed selectors turn these into data availability, permission and in-flight checks.
 * appInstallCanBeSent joins them all into one gate.
 */
@file:JvmName("AppInstallSelectors")

package com.quatato.android.infrastructure.features.interactions.appinstall

import com.quatato.OneInternalProvider
import com.quatato.android.domain.features.interactions.Interaction
import com.quatato.android.infrastructure.configuration.isValidConfiguration
import com.quatato.android.infrastructure.configuration.touchpointWithAndroidScheme
import com.quatato.android.infrastructure.features.interactions.allowedinteractions.isInteractionAllowed
import com.quatato.android.infrastructure.features.interactions.allowedinteractions.isRetrievingAllowedInteractions
import com.quatato.android.infrastructure.features.interactions.allowedinteractions.selectHasLoadedOnce
import com.quatato.android.infrastructure.features.interactions.isDeviceInformationSet
import com.quatato.android.infrastructure.features.optout.isOptedOut
import com.quatato.android.infrastructure.features.sdkmode.SdkMode
import com.quatato.android.infrastructure.features.sdkmode.previewModes
import com.quatato.android.infrastructure.features.sdkmode.selectSdkMode
import com.quatato.android.infrastructure.network.selectHasInternet
import com.quatato.android.state.QuatatoState
import com.quatato.sdk.state.reselect.Selector
import com.quatato.sdk.state.reselect.safe.createSafeSelector
import com.quatato.sdk.state.reselect.unsafe.createUnsafeSelector
import java.net.URI

/**
 * Yields null when the state is null, so each selector below must handle a null slice.
 */
private val root = Selector { state: QuatatoState? -> state?.appInstallState }

/**
 * 0L marks a missing install time; appInstallTimeOrNow and appInstallDataAvailable both test
 * against it.
 */
val selectAppInstallTime = createSafeSelector(root) { state -> state?.appInstallTime ?: 0L }

val selectSendingAppInstall = createSafeSelector(root) { state -> state?.sendingAppInstall == true }

val selectAppInstallSent = createSafeSelector(root) { state -> state?.appInstallSent == true }

val selectLoadingAppInstallSent = createSafeSelector(root) { state -> state?.loadingAppInstallSent == true }

/**
 * Example: a stored 0 returns the current clock time, while a stored 1700 is returned unchanged.
 */
val appInstallTimeOrNow = createSafeSelector(selectAppInstallTime) { appInstallTime ->
    if (appInstallTime == 0L) System.currentTimeMillis() else appInstallTime
}

/**
 * A missing install time (0) alone makes the data unavailable, even with device information and a
 * valid configuration.
 */
val appInstallDataAvailable = createSafeSelector(
    isDeviceInformationSet,
    selectAppInstallTime,
    isValidConfiguration
) { isDeviceInformationSet, appInstallTime, isValidConfiguration ->
    isDeviceInformationSet && appInstallTime != 0L && isValidConfiguration
}

private val appInstallInteraction = createUnsafeSelector(touchpointWithAndroidScheme) { touchpoint ->
    try {
        // The touchpoint is followed by "/one-appInstall"; if the resulting string is not a valid
        // URI, the error is logged and null is returned instead of thrown.
        Interaction(URI("$touchpoint/one-appInstall"))
    } catch (e: Exception) {
        OneInternalProvider.getLogger().error(e)
        null
    }
}

val isAppInstallAllowed = createSafeSelector(
    isInteractionAllowed,
    appInstallInteraction,
    selectHasLoadedOnce
) { isInteractionAllowed, appInstallInteraction, hasLoadedOnce ->
    val isAllowed = appInstallInteraction?.let { isInteractionAllowed(it) } ?: false
    // A null interaction counts as not allowed, and the result stays false until allowed
    // interactions have loaded once.
    isAllowed && hasLoadedOnce
}

/**
 * True while any related request is in flight, and appInstallCanBeSent then blocks a second
 * concurrent send.
 */
private val isLoadingAppInstallData = createSafeSelector(
    isRetrievingAllowedInteractions,
    selectLoadingAppInstallSent,
    selectSendingAppInstall
) { isRetrievingAllowedInteractions, isLoadingAppInstallSent, sendingAppInstall ->
    isRetrievingAllowedInteractions || isLoadingAppInstallSent || sendingAppInstall
}

val appInstallCanBeSent = createSafeSelector(
    isOptedOut,
    selectSdkMode,
    selectHasInternet,
    selectAppInstallSent,
    appInstallDataAvailable,
    isLoadingAppInstallData,
    isAppInstallAllowed
) { isOptedOut, sdkMode, hasInternet, appInstallSent, appInstallDataAvailable, isLoadingAppInstallData, isAppInstallAllowed ->
    // Only runtime and preview modes may send the app install
    val safeSdkMode = sdkMode ?: SdkMode.RUNTIME
    // A null mode is treated as RUNTIME, so sending is open before any mode is set; modes outside
    // RUNTIME and previewModes close it.
    val canBePerformed = !isOptedOut &&
            (safeSdkMode == SdkMode.RUNTIME || previewModes.contains(safeSdkMode)) && hasInternet
    // Example: online, RUNTIME, not opted out, data available, allowed and idle, but
    // appInstallSent is true, so the result is false.
    canBePerformed && !appInstallSent && appInstallDataAvailable && !isLoadingAppInstallData && isAppInstallAllowed
}
