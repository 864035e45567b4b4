package com.quatato.android.infrastructure.security

import android.content.Context
import com.quatato.android.services.security.SecurityManager
import com.quatato.sdk.logging.Logger
import javax.net.ssl.SSLContext

/**
 * Makes sure the device can speak TLS 1.2 before the SDK's first request. Without a context
 * nothing can be checked and the update counts as done.
 */
internal class AndroidSecurityManager(
    private val context: Context?,
    private val logger: Logger,
) : SecurityManager {

    override fun updateSsl(onError: (com.quatato.sdk.logging.SystemCode) -> Unit, onSuccess: () -> Unit) {
        try {
            SSLContext.getInstance("TLSv1.2").init(null, null, null)
            onSuccess()
        } catch (exception: Exception) {
            logger.error(exception)
            onError(com.quatato.android.domain.systemcodes.NetworkCode.GENERIC)
        }
    }
}
