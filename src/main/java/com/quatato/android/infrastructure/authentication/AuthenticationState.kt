package com.quatato.android.infrastructure.authentication

import com.quatato.android.domain.authentication.AuthenticationAccessToken
import com.quatato.android.domain.authentication.ClientCredentials
import com.quatato.sdk.logging.SystemCode

/**
 * The admin's login: the credentials and token, whether they are remembered, whether a login is
 * running, and the outcome of the last one.
 */
data class AuthenticationState(
    val rememberMe: Boolean = false,
    val clientCredentials: ClientCredentials? = null,
    val authenticationAccessToken: AuthenticationAccessToken? = null,
    val hasManuallyAuthenticatedOnce: Boolean = false,
    val isAuthenticating: Boolean = false,
    val authenticationResultCode: Int? = null,
    val systemCode: SystemCode? = null,
    val throwable: Throwable? = null,
)
