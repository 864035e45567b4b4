/*
 * On each AppCreated action, runs the SSL update unless state already marks it updated, and emits
 * success, failure or NOOP. updateSsl turns the callback-based SecurityManager into a suspend call
 * that returns a failure code or null. Work runs on the default dispatcher, and any thrown error
 * is logged and mapped to NOOP.
 */
package com.quatato.android.infrastructure.security

import com.quatato.OneInternalProvider
import com.quatato.android.infrastructure.initialization.InitializationAction
import com.quatato.android.services.security.SecurityManager
import com.quatato.android.state.QuatatoState
import com.quatato.sdk.coroutines.CoroutineDispatchers
import com.quatato.sdk.logging.SystemCode
import com.quatato.sdk.state.middleware.epic.Epic
import com.quatato.sdk.state.middleware.epic.EpicAction
import kotlin.coroutines.resume
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.suspendCancellableCoroutine

fun updateSSLEpic(epicDispatchers: CoroutineDispatchers) = Epic<QuatatoState> { actions, getState ->
    actions.filterIsInstance<InitializationAction.AppCreated>()
        .map {
            try {
                if (SecuritySelectors.isSSLUpdated(getState())) {
                    EpicAction.NOOP
                } else {
                    // A non-null code means failure: it is logged and mapped to SSLUpdateFailure,
                    // while null falls through to SSLUpdateSuccess.
                    updateSsl(OneInternalProvider.getSecurityManager())?.let {
                        OneInternalProvider.getLogger().log(it)
                        SecurityAction.SSLUpdateFailure
                    } ?: SecurityAction.SSLUpdateSuccess
                }
            } catch (e: Throwable) {
                OneInternalProvider.getLogger().error(e)
                EpicAction.NOOP
            }
        }
        .flowOn(epicDispatchers.default)
}

// Resumes with the failure code on error, or null once the SSL update succeeded.
private suspend fun updateSsl(securityManager: SecurityManager): SystemCode? {
    return suspendCancellableCoroutine<SystemCode?> { continuation ->
        if (continuation.isActive) {
            securityManager.updateSsl(
                { systemCode -> if (continuation.isActive) continuation.resume(systemCode) },
                { if (continuation.isActive) continuation.resume(null) }
            )
        }
    }
}
