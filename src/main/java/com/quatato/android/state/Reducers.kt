@file:JvmName("Reducers")

package com.quatato.android.state

import com.quatato.sdk.state.Reducer
import com.quatato.sdk.state.combineReducers
import com.quatato.android.infrastructure.activitylifecycle.activityLifecycleReducer
import com.quatato.android.infrastructure.authentication.authenticationReducer
import com.quatato.android.infrastructure.configuration.configurationReducer
import com.quatato.android.infrastructure.features.adminconfig.adminConfigReducer
import com.quatato.android.infrastructure.features.adminmode.adminModeReducer
import com.quatato.android.infrastructure.features.captures.preferences.state.capturePreferencesReducer
import com.quatato.android.infrastructure.features.codeless.codelessReducer
import com.quatato.android.infrastructure.features.identity.identityReducer
import com.quatato.android.infrastructure.features.identitytransfer.identityTransferReducer
import com.quatato.android.infrastructure.features.interactions.deviceInformationReducer
import com.quatato.android.infrastructure.features.interactions.interactionContextReducer
import com.quatato.android.infrastructure.features.interactions.allowedinteractions.allowedInteractionsReducer
import com.quatato.android.infrastructure.features.interactions.appinstall.appInstallReducer
import com.quatato.android.infrastructure.features.optimizations.notifications.fullscreen.fullScreenNotificationReducer
import com.quatato.android.infrastructure.features.optout.optOutReducer
import com.quatato.android.infrastructure.features.pokerchip.pokerchipReducer
import com.quatato.android.infrastructure.features.popover.popOverReducer
import com.quatato.android.infrastructure.features.preview.previewReducer
import com.quatato.android.infrastructure.features.sdkmode.sdkModeReducer
import com.quatato.android.infrastructure.initialization.initializationReducer
import com.quatato.android.infrastructure.login.loginReducer
import com.quatato.android.infrastructure.network.networkReducer
import com.quatato.android.infrastructure.phoneconfiguration.phoneConfigurationReducer
import com.quatato.android.infrastructure.security.securityReducer

/**
 * The SDK's reducer: every feature's reducer, applied in turn to each action.
 */
fun getReducers(): Reducer<QuatatoState> = combineReducers(
    activityLifecycleReducer(),
    authenticationReducer(),
    configurationReducer(),
    adminConfigReducer(),
    adminModeReducer(),
    capturePreferencesReducer(),
    codelessReducer(),
    identityReducer(),
    identityTransferReducer(),
    deviceInformationReducer(),
    interactionContextReducer(),
    allowedInteractionsReducer(),
    appInstallReducer(),
    fullScreenNotificationReducer(),
    optOutReducer(),
    pokerchipReducer(),
    popOverReducer(),
    previewReducer(),
    sdkModeReducer(),
    initializationReducer(),
    loginReducer(),
    networkReducer(),
    phoneConfigurationReducer(),
    securityReducer(),
)
