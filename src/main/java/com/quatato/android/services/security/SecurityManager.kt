package com.quatato.android.services.security

import com.quatato.sdk.logging.SystemCode

/**
 * Brings the device's security provider (TLS) up to date: onError gets the failure code,
 * onSuccess is called when it is done.
 */
interface SecurityManager {

    fun updateSsl(onError: (SystemCode) -> Unit, onSuccess: () -> Unit)
}
