/*
 * Listens for the app-created action and answers with an action carrying the app install time,
 * read from stored preferences or set on first launch. The preference work runs on the IO
 * dispatcher. Any exception is logged and turned into null, which mapNotNull drops, so nothing is
 * emitted for that event.
 */
package com.quatato.android.infrastructure.features.interactions.appinstall

import com.quatato.OneInternalProvider
import com.quatato.android.infrastructure.initialization.InitializationAction
import com.quatato.android.state.QuatatoState
import com.quatato.sdk.coroutines.CoroutineDispatchers
import com.quatato.sdk.state.middleware.epic.Epic
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.mapNotNull

private const val APP_INSTALL_TIME_KEY = "app_install_time"

fun appInstallTimeEpic(
    epicDispatchers: CoroutineDispatchers,
): Epic<QuatatoState> = Epic { actions, _ ->
    actions
        .filterIsInstance<InitializationAction.AppCreated>()
        .mapNotNull {
            try {
                val startTime = System.currentTimeMillis()
                val simplePreferenceManager = OneInternalProvider.getSimplePreferenceManager()

                // A missing preference manager, a missing value or a non-numeric string all give
                // null here, so each counts as a first launch. If the manager is null, the current
                // time is emitted but not saved.
                var storedAppInstallTime = simplePreferenceManager?.getStringProperty(APP_INSTALL_TIME_KEY)?.toLongOrNull()

                // First launch: the current time is stored as the install time
                if (storedAppInstallTime == null) {
                    storedAppInstallTime = startTime
                    simplePreferenceManager?.putStringProperty(APP_INSTALL_TIME_KEY, storedAppInstallTime.toString())
                }

                AppInstallAction.UpdateAppInstallTime(storedAppInstallTime)
            } catch (exception: Exception) {
                OneInternalProvider.getLogger().error(exception)
                null
            }
        }
        .flowOn(epicDispatchers.io)
}
