/*
 * Persists allowed interactions whenever a fetch succeeds. Incoming actions are narrowed to
 * FetchSuccess. For each one, the current state is checked, Persist is emitted, and the
 * interactions and eTag are written under a key taken from state. The result is reported as
 * PersistSuccess or PersistFailure, and the work runs on the io dispatcher.
 */
@file:JvmName("PersistAllowedInteractionsEpicKt")

package com.quatato.android.infrastructure.features.interactions.allowedinteractions

import com.quatato.OneInternalProvider
import com.quatato.android.domain.systemcodes.AllowedInteractionsCode
import com.quatato.android.state.QuatatoState
import com.quatato.sdk.coroutines.CoroutineDispatchers
import com.quatato.sdk.state.middleware.epic.Epic
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

/**
 * Each FetchSuccess gets its own inner flow, run one at a time in order, so an older write never
 * lands after a newer one and their actions do not interleave.
 */
internal fun persistAllowedInteractionsEpic(epicDispatchers: CoroutineDispatchers): Epic<QuatatoState> = Epic { actions, getState ->
    flow {
        actions.collect { action ->
            if (action is AllowedInteractionsAction.FetchSuccess) emit(action)
        }
    }.flatMapConcat {
        flow {
            // State is read when this inner flow starts, so it includes any actions reduced after
            // the FetchSuccess arrived.
            val state = getState()

            // When persisting is not allowed, the inner flow ends without emitting anything, not
            // even Persist.
            if (!canPersistAllowedInteractions(state)) return@flow

            emit(AllowedInteractionsAction.Persist)
            try {
                val eTag = selectETag(state)
                val key = allowedInteractionsKey(state)
                val data = AllowedInteractions(
                    interactions = selectAllowedInteractions(state),
                    eTag = eTag
                )

                OneInternalProvider.getAllowedInteractionsWritableDataSource().updateOrCreate(key, data)
                OneInternalProvider.getLogger().log(AllowedInteractionsCode.PERSIST_SUCCESS)
                emit(AllowedInteractionsAction.PersistSuccess)
            } catch (throwable: Throwable) {
                // Any error from building the key or data or from the write is logged and emitted
                // as PersistFailure rather than ending the epic's flow.
                OneInternalProvider.getLogger().log(AllowedInteractionsCode.PERSIST_FAILURE, throwable, throwable.message ?: "")
                emit(AllowedInteractionsAction.PersistFailure(AllowedInteractionsCode.PERSIST_FAILURE, throwable))
            }
        }.flowOn(epicDispatchers.io)
    }
}
