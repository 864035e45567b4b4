package com.quatato.android.infrastructure.security

/**
 * The steps of bringing the device's security provider (TLS) up to date at start.
 */
sealed class SecurityAction {
    object SSLUpdateStart : SecurityAction()
    object SSLUpdateSuccess : SecurityAction()
    object SSLUpdateFailure : SecurityAction()
}
