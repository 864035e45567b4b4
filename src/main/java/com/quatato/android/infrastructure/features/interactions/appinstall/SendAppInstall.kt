/*
 * Decides from the current state whether an app install interaction should go out and, if so, adds
 * it to the request queue. The state is read once and reused for every check and queue-item field.
 * Callers see SendAppInstallStart before queuing and SendAppInstallFailure only if queuing throws;
 * other errors are only logged.
 */
package com.quatato.android.infrastructure.features.interactions.appinstall

import com.quatato.OneInternalProvider
import com.quatato.android.domain.systemcodes.AllowedInteractionsCode
import com.quatato.android.domain.systemcodes.InteractionsApiCode
import com.quatato.android.state.QuatatoState
import kotlinx.coroutines.flow.FlowCollector
import com.quatato.android.infrastructure.configuration.rawSiteKey
import com.quatato.android.infrastructure.configuration.thinstanceAuthority
import com.quatato.android.infrastructure.configuration.touchpointWithAndroidScheme
import com.quatato.android.infrastructure.features.interactions.interactionRequestDeviceInfo
import com.quatato.android.infrastructure.features.interactions.appInstallQueueItem

internal suspend fun FlowCollector<AppInstallAction>.sendAppInstall(
    getState: () -> QuatatoState
) {
    try {
        val state = getState()

        val canSendAppInstall = appInstallCanBeSent.invoke(state)

        // The not-allowed code is logged only when install data exists, so a missing install
        // record is not reported as a refusal; whether sending goes ahead depends only on
        // canSendAppInstall.
        if (!isAppInstallAllowed.invoke(state)
                && appInstallDataAvailable.invoke(state)
        ) {
            OneInternalProvider.getLogger()
                .log(AllowedInteractionsCode.APP_INSTALL_NOT_ALLOWED)
        }

        if (!canSendAppInstall) {
            return
        }

        emit(AppInstallAction.SendAppInstallStart)

        try {
            val queueManager = OneInternalProvider.getQueueManager()
            // 14 is the request type of the app install queue item
            if (queueManager?.isRequestInQueue(14) == false) {
                queueManager.addToQueue(
                    appInstallQueueItem(
                        rawSiteKey.invoke(state) ?: return,
                        touchpointWithAndroidScheme
                            .invoke(state) ?: return,
                        thinstanceAuthority.invoke(state) ?: return,
                        interactionRequestDeviceInfo
                            .invoke(state),
                        appInstallTimeOrNow.invoke(state)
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
        OneInternalProvider.getLogger().error(ex)
    } catch (th: Throwable) {
        OneInternalProvider.getLogger().error(th)
    }
}
