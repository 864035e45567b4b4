/*
 * Lists the identity actions that the reducer and epics exchange: tid updates,
 * start/success/failure steps for persisting and loading, and a profile clear.
 */
package com.quatato.android.infrastructure.features.identity

import com.quatato.sdk.logging.SystemCode

sealed class IdentityAction {
    data class UpdateTid(val tid: String?) : IdentityAction()

    object PersistTid : IdentityAction()
    object PersistTidSuccess : IdentityAction()
    /**
     * Carries the failure details that the reducer copies into identity state.
     */
    data class PersistTidFailure(
        val systemCode: SystemCode,
        val throwable: Throwable?
    ) : IdentityAction()

    object ClearUserProfile : IdentityAction()

    object LoadTIDStart : IdentityAction()

    data class LoadTIDSuccess(val tid: String?) : IdentityAction()

    data class LoadTIDFailure(val systemCode: SystemCode?, val throwable: Throwable?) : IdentityAction()
}
