/*
 * Folds identity actions, plus configuration updates, into QuatatoState.identityState and returns
 * a copied state, leaving the other slices as they were. Persist and load actions move through
 * start, success and failure steps that switch isPersistingTid or isLoadingTid on and off.
 * Updates, clears and loads set, replace or null the tid.
 */
package com.quatato.android.infrastructure.features.identity

import com.quatato.android.infrastructure.configuration.ConfigurationAction
import com.quatato.android.infrastructure.features.identity.IdentityAction.ClearUserProfile
import com.quatato.android.infrastructure.features.identity.IdentityAction.LoadTIDFailure
import com.quatato.android.infrastructure.features.identity.IdentityAction.LoadTIDStart
import com.quatato.android.infrastructure.features.identity.IdentityAction.LoadTIDSuccess
import com.quatato.android.infrastructure.features.identity.IdentityAction.PersistTid
import com.quatato.android.infrastructure.features.identity.IdentityAction.PersistTidFailure
import com.quatato.android.infrastructure.features.identity.IdentityAction.PersistTidSuccess
import com.quatato.android.infrastructure.features.identity.IdentityAction.UpdateTid
import com.quatato.android.state.QuatatoState
import com.quatato.sdk.state.Reducer

internal fun identityReducer(): Reducer<QuatatoState> {
    // oldIdentityState is read once, so every branch copies from the same snapshot and changes
    // only the fields it names.
    return Reducer { state, action ->
        val oldIdentityState = state.identityState
        // A ConfigurationAction.Update also nulls tid, so no tid survives a configuration change;
        // any other action returns the state unchanged.
        when (action) {
            is IdentityAction -> when (action) {
                is UpdateTid -> state.copy(
                    identityState = oldIdentityState.copy(tid = action.tid)
                )
                // Starting a persist clears any earlier systemCode and throwable, so a failure
                // from a previous attempt does not linger during the retry. The failure branch
                // later refills them from the action.
                PersistTid -> state.copy(
                    identityState = oldIdentityState.copy(
                        isPersistingTid = true,
                        systemCode = null,
                        throwable = null
                    )
                )
                PersistTidSuccess -> state.copy(
                    identityState = oldIdentityState.copy(
                        isPersistingTid = false,
                        systemCode = null,
                        throwable = null
                    )
                )
                is PersistTidFailure -> state.copy(
                    identityState = oldIdentityState.copy(
                        isPersistingTid = false,
                        systemCode = action.systemCode,
                        throwable = action.throwable
                    )
                )
                // Only tid is nulled; the loading and persisting flags keep their values.
                ClearUserProfile -> state.copy(
                    identityState = oldIdentityState.copy(
                        tid = null
                    )
                )
                // Start keeps the current tid. Success replaces it with the loaded value, which
                // may be null, and failure nulls it; both turn the loading flag off.
                LoadTIDStart -> state.copy(
                    identityState = oldIdentityState.copy(
                        isLoadingTid = true
                    )
                )
                is LoadTIDSuccess -> state.copy(
                    identityState = oldIdentityState.copy(
                        tid = action.tid,
                        isLoadingTid = false
                    )
                )
                is LoadTIDFailure -> state.copy(
                    identityState = oldIdentityState.copy(
                        tid = null,
                        isLoadingTid = false
                    )
                )
            }
            is ConfigurationAction.Update -> state.copy(
                identityState = oldIdentityState.copy(
                    tid = null
                )
            )
            else -> state
        }
    }
}
