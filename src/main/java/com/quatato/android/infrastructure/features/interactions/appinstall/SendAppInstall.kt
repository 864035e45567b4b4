package com.quatato.android.infrastructure.features.interactions.appinstall

import com.quatato.OneInternalProvider
import com.quatato.android.domain.systemcodes.AllowedInteractionsCode
import com.quatato.android.domain.systemcodes.InteractionsApiCode
import com.quatato.android.infrastructure.configuration.ConfigurationSelectors
import com.quatato.android.infrastructure.features.interactions.DeviceInformationSelectors
import com.quatato.android.infrastructure.features.interactions.InteractionRequestFactory
import com.quatato.android.state.QuatatoState
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<AppInstallAction>.sendAppInstall(
    getState: () -> QuatatoState
) {
    try {
        val state = getState()

        val canSendAppInstall = AppInstallSelectors.getAppInstallCanBeSent().invoke(state)

        // Only logs when data exists but sending isn't allowed; whether anything is sent depends
        // on canSendAppInstall alone.
        if (!AppInstallSelectors.isAppInstallAllowed().invoke(state)
                && AppInstallSelectors.getAppInstallDataAvailable().invoke(state)
        ) {
            OneInternalProvider.logger
                .log(AllowedInteractionsCode.APP_INSTALL_NOT_ALLOWED)
        }

        if (!canSendAppInstall) {
            return
        }

        // Start goes out before queueing; a Failure follows only if queueing throws, and no
        // success action is emitted here.
        emit(AppInstallAction.SendAppInstallStart)

        try {
            // With no queue manager the check is null, not false, so nothing is queued and no
            // failure is emitted. An already queued request is never duplicated.
            val queueManager = OneInternalProvider.queueManager
            // 14 is the request type of the app install queue item
            if (queueManager?.isRequestInQueue(14) == false) {
                queueManager.addToQueue(
                    InteractionRequestFactory.appInstallQueueItem(
                        ConfigurationSelectors.getRawSiteKey().invoke(state),
                        ConfigurationSelectors.getTouchpointWithAndroidScheme()
                            .invoke(state),
                        ConfigurationSelectors.getThinstanceAuthority().invoke(state),
                        DeviceInformationSelectors.getInteractionRequestDeviceInfo()
                            .invoke(state),
                        AppInstallSelectors.getAppInstallTimeOrNow().invoke(state)
                    )
                )
            }
        } catch (error: Throwable) {
            emit(
                AppInstallAction.SendAppInstallFailure(
                    InteractionsApiCode.SEND_APP_INSTALL_ERROR,
                    error
                )
            )
        }
    } catch (ex: Exception) {
        // Errors from the selectors or from emitting are logged, not rethrown to the caller.
        OneInternalProvider.logger.error(ex)
    } catch (th: Throwable) {
        OneInternalProvider.logger.error(th)
    }
}
