/*
 * Writes each tid from IdentityAction.UpdateTid to the preferences manager on the IO dispatcher
 * and reports the outcome as actions. For each write, PersistTid is emitted first.
 * PersistTidSuccess follows once the write returns, or PersistTidFailure with FAILED_TO_SAVE_TID
 * if anything throws.
 */
package com.quatato.android.infrastructure.features.identity

import com.quatato.OneInternalProvider
import com.quatato.android.domain.systemcodes.IdentityCode
import com.quatato.android.state.QuatatoState
import com.quatato.sdk.coroutines.CoroutineDispatchers
import com.quatato.sdk.state.middleware.epic.Epic
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.mapNotNull

/**
 * Epic to persist the tid in preferences.
 */
@OptIn(FlowPreview::class)
internal fun persistTidEpic(
    epicDispatchers: CoroutineDispatchers
): Epic<QuatatoState> = Epic { actions, _ ->
    val updateActions = actions.filterIsInstance<IdentityAction.UpdateTid>()
    // Null tids are dropped, so clearing the tid never reaches preferences. flatMapConcat runs
    // writes one at a time, in the order they were dispatched.
    updateActions.mapNotNull { it.tid }
        .flatMapConcat { tid ->
            flow<IdentityAction> {
                // Any throwable from the write is turned into a failure action rather than
                // propagated out of the inner flow.
                try {
                    emit(IdentityAction.PersistTid)
                    // When no preferences manager is available, the write is skipped and success
                    // is still emitted.
                    OneInternalProvider.getPreferencesManager()?.let { securePreferencesManager ->
                        securePreferencesManager.setTid(tid)
                    }
                    emit(IdentityAction.PersistTidSuccess)
                } catch (throwable: Throwable) {
                    // The original throwable is kept alongside the code.
                    emit(
                        IdentityAction.PersistTidFailure(
                            IdentityCode.FAILED_TO_SAVE_TID,
                            throwable
                        )
                    )
                }
            }.flowOn(epicDispatchers.io)
        }
}
