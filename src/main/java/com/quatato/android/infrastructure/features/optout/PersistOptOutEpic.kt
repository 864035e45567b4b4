/*
 * Turns each opt-out update action into a save attempt that runs on the IO dispatcher and reports
 * its progress as actions. For each UpdateOptOut, it first emits PersistOptOut, then writes both
 * settings through the controller from OneInternalProvider, then emits a success or a coded
 * failure.
 */
package com.quatato.android.infrastructure.features.optout

import com.quatato.OneInternalProvider
import com.quatato.android.domain.systemcodes.OptOutCode
import com.quatato.android.state.QuatatoState
import com.quatato.sdk.coroutines.CoroutineDispatchers
import com.quatato.sdk.state.middleware.epic.Epic
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map

/**
 * flatMapConcat runs updates one at a time, so their result actions do not interleave.
 */
internal fun persistOptOutEpic(epicDispatchers: CoroutineDispatchers): Epic<QuatatoState> = Epic { actions, _ ->

    actions
        .filterIsInstance<OptOutAction.UpdateOptOut>()
        .map { it.optOutConfiguration }
        .flatMapConcat { optOutConfiguration ->

            flow {

                // Emitted before any write, so the start action always comes before the outcome
                // action for the same update.
                emit(OptOutAction.PersistOptOut)
                // The try yields the outcome action as a value; any throw from the controller
                // becomes SAVE_OPT_OUT_FAILURE.
                val optOutPersistAction = try {

                    // todo what do we do if this is null? better handling?
                    val optOutController = OneInternalProvider.getOptOut()

                    if (optOutController != null) {
                        optOutController.opt(optOutConfiguration.optOut)
                        // Runs only after opt returns; if opt throws, this call is skipped and
                        // control goes to the catch.
                        optOutController.cityCountry(optOutConfiguration.optOutCityCountryDetection)
                        OptOutAction.PersistOptOutSuccess
                    } else {
                        // A missing controller gives this coded failure instead of a throw.
                        OptOutAction.PersistOptOutFailure(OptOutCode.OPT_OUT_NULL_ERROR)
                    }

                } catch (throwable: Throwable) {
                    // The caught throwable travels with the failure action alongside the code.
                    OptOutAction.PersistOptOutFailure(OptOutCode.SAVE_OPT_OUT_FAILURE, throwable)
                }
                // One outcome action follows each PersistOptOut.
                emit(optOutPersistAction)

            }.flowOn(epicDispatchers.io)
        }
}
