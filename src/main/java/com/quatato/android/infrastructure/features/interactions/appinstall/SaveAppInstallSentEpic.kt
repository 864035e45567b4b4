/*
 * Listens for successful app install sends, records each one through the preferences manager on
 * the IO dispatcher, and answers every such success with a NOOP, so the epic adds no real action
 * to the store.
 */
package com.quatato.android.infrastructure.features.interactions.appinstall

import com.quatato.OneInternalProvider
import com.quatato.android.state.QuatatoState
import com.quatato.sdk.coroutines.CoroutineDispatchers
import com.quatato.sdk.state.middleware.epic.Epic
import com.quatato.sdk.state.middleware.epic.EpicAction
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onEach

internal fun saveAppInstallSentEpic( epicDispatchers: CoroutineDispatchers): Epic<QuatatoState> = Epic { actions, _ ->
    val flow
            = flow<AppInstallAction.SendAppInstallSuccess> {
        actions.collect { action ->
            if (action is AppInstallAction.SendAppInstallSuccess) {
                emit(action)
            }
        }
    }

           .onEach {
               try {
                   // A null preferences manager skips the save, and any throw is logged so later
                   // successes are still recorded.
                   OneInternalProvider.getPreferencesManager()?.appInstallInteractionSent(it.rawSiteKey, it.thinstanceHost)
                } catch (e: Throwable) {
            OneInternalProvider.getLogger()
                .error(e)
        }


            }.flowOn(epicDispatchers.io)



    // Each NOOP is emitted only after its save step has run.
    flow { flow.collect { emit(EpicAction.NOOP) } }
}
