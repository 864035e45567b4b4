package com.quatato.android.infrastructure.features.identity

import com.quatato.sdk.logging.SystemCode

/**
 * The tracking id (tid) the server gave this user, and whether it is being loaded or stored.
 */
data class IdentityState(
    val tid: String? = null,
    val isLoadingTid: Boolean = false,
    val isPersistingTid: Boolean = false,
    val systemCode: SystemCode? = null,
    val throwable: Throwable? = null,
)
