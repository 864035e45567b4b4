/*
 * Turns each ClearUserProfile action into a queue-manager profile clear on the IO dispatcher. It
 * then emits UpdateTid with an empty tid, so the reducer records the cleared identity.
 */
package com.quatato.android.infrastructure.features.identity

import com.quatato.OneInternalProvider
import com.quatato.android.domain.systemcodes.IdentityCode
import com.quatato.android.state.QuatatoState
import com.quatato.sdk.coroutines.CoroutineDispatchers
import com.quatato.sdk.state.middleware.epic.Epic
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.mapNotNull

fun clearUserProfileEpic(
    epicDispatchers: CoroutineDispatchers
): Epic<QuatatoState> {
    // Only the action stream is read; the state argument is ignored.
    return Epic { actions, _ ->
        actions.filterIsInstance<IdentityAction.ClearUserProfile>()
            .mapNotNull {
                // Failures are logged and nothing is emitted
                try {
                    // A null queue manager skips the clear without any log, yet UpdateTid is still
                    // emitted as though the clear succeeded.
                    OneInternalProvider.getQueueManager()?.clearUserProfile()
                    IdentityAction.UpdateTid(tid = "")
                } catch (t: Throwable) {
                    OneInternalProvider.getLogger().log(IdentityCode.ERROR_CLEARING_USER_PROFILE, t)
                    null
                }
            }
            .flowOn(epicDispatchers.io)
    }
}
