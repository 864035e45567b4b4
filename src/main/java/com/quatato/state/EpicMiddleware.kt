@file:JvmName("EpicMiddleware")
@file:OptIn(kotlinx.coroutines.FlowPreview::class, kotlinx.coroutines.ExperimentalCoroutinesApi::class)

package com.quatato.state

import com.quatato.android.state.QuatatoState
import com.quatato.sdk.coroutines.CoroutineDispatchers
import com.quatato.sdk.logging.Logger
import com.quatato.sdk.state.middleware.Middleware
import com.quatato.sdk.state.middleware.epic.epicMiddleware
import com.quatato.android.infrastructure.authentication.login.adminModeAutoLoginFailureEpic
import com.quatato.android.infrastructure.authentication.login.autoLoginEpic
import com.quatato.android.infrastructure.authentication.login.performLoginEpic
import com.quatato.android.infrastructure.authentication.rememberme.fetchRememberMeCredentialsEpic
import com.quatato.android.infrastructure.authentication.rememberme.loginFailureClearSavedCredentialsEpic
import com.quatato.android.infrastructure.authentication.rememberme.persistCredentialsRememberMeEpic
import com.quatato.android.infrastructure.configuration.invalidConfigurationLogEpic
import com.quatato.android.infrastructure.configuration.loadWorkspaceEpic
import com.quatato.android.infrastructure.features.adminconfig.loadLogToFileEpic
import com.quatato.android.infrastructure.features.adminconfig.persistLogToFileEpic
import com.quatato.android.infrastructure.features.adminconfig.setLogFileDirectoryLocationEpic
import com.quatato.android.infrastructure.features.adminmode.adminModeViewManagersEpic
import com.quatato.android.infrastructure.features.captures.preferences.state.fetchAllPreferenceEntryDataEpic
import com.quatato.android.infrastructure.features.highlighter.selectedElementGroupPointDeletedEpic
import com.quatato.android.infrastructure.features.highlighter.selectedElementPointDeletedEpic
import com.quatato.android.infrastructure.features.identity.clearUserProfileEpic
import com.quatato.android.infrastructure.features.identity.persistTidEpic
import com.quatato.android.infrastructure.features.interactions.deviceInformationEpic
import com.quatato.android.infrastructure.features.interactions.loadInteractionContextEpic
import com.quatato.android.infrastructure.features.interactions.allowedinteractions.fetchAllowedInteractionsEpic
import com.quatato.android.infrastructure.features.interactions.allowedinteractions.loadAllowedInteractionsEpic
import com.quatato.android.infrastructure.features.interactions.allowedinteractions.persistAllowedInteractionsEpic
import com.quatato.android.infrastructure.features.interactions.appinstall.appInstallTimeEpic
import com.quatato.android.infrastructure.features.interactions.appinstall.loadAppInstallSentEpic
import com.quatato.android.infrastructure.features.interactions.appinstall.saveAppInstallSentEpic
import com.quatato.android.infrastructure.features.interactions.offline.processOfflineInteractionsEpic
import com.quatato.android.infrastructure.features.interactions.offline.updateOfflinePlaceholdersEpic
import com.quatato.android.infrastructure.features.optout.persistOptOutEpic
import com.quatato.android.infrastructure.features.popover.updateSelectedElementAfterParseOnScreenInteractions
import com.quatato.android.infrastructure.features.preview.loadReleaseDataEpic
import com.quatato.android.infrastructure.features.sdkmode.previewReleaseForCurrentModeExistsEpic
import com.quatato.android.infrastructure.features.touchpoints.createTouchpointIfNotExistsEpic
import com.quatato.android.infrastructure.network.connectivityEpic
import com.quatato.android.infrastructure.security.updateSSLEpic
import com.quatato.android.infrastructure.sharedpreferences.sharedPreferencesClearEpic

/**
 * The SDK's epics (the side effects that follow actions) as one middleware. Actions the epics
 * emit are dispatched on the thread that emits them; each epic picks its own dispatcher for its work.
 */
internal fun getEpicMiddleware(
    logger: Logger,
    dispatchers: CoroutineDispatchers,
    throwErrors: Boolean,
): Middleware<QuatatoState> = epicMiddleware(
    collectorDispatcher = dispatchers.unconfined,
    defaultEpicDispatcher = dispatchers.default,
    logger = logger,
    throwErrors = throwErrors,
    epics = listOf(
        adminModeAutoLoginFailureEpic(),
        autoLoginEpic(dispatchers),
        performLoginEpic(dispatchers),
        fetchRememberMeCredentialsEpic(dispatchers),
        loginFailureClearSavedCredentialsEpic(dispatchers),
        persistCredentialsRememberMeEpic(dispatchers),
        invalidConfigurationLogEpic(),
        loadWorkspaceEpic(dispatchers),
        loadLogToFileEpic(dispatchers),
        persistLogToFileEpic(dispatchers),
        setLogFileDirectoryLocationEpic(dispatchers),
        adminModeViewManagersEpic(dispatchers),
        fetchAllPreferenceEntryDataEpic(dispatchers),
        selectedElementGroupPointDeletedEpic(dispatchers),
        selectedElementPointDeletedEpic(dispatchers),
        clearUserProfileEpic(dispatchers),
        persistTidEpic(dispatchers),
        deviceInformationEpic(dispatchers),
        loadInteractionContextEpic(dispatchers),
        fetchAllowedInteractionsEpic(dispatchers),
        loadAllowedInteractionsEpic(dispatchers),
        persistAllowedInteractionsEpic(dispatchers),
        appInstallTimeEpic(dispatchers),
        loadAppInstallSentEpic(dispatchers),
        saveAppInstallSentEpic(dispatchers),
        processOfflineInteractionsEpic(dispatchers),
        updateOfflinePlaceholdersEpic(dispatchers),
        persistOptOutEpic(dispatchers),
        updateSelectedElementAfterParseOnScreenInteractions(dispatchers),
        loadReleaseDataEpic(dispatchers),
        previewReleaseForCurrentModeExistsEpic(),
        createTouchpointIfNotExistsEpic(dispatchers),
        connectivityEpic(),
        updateSSLEpic(dispatchers),
        sharedPreferencesClearEpic(dispatchers),
    ),
)
