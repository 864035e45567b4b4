package com.quatato.android.infrastructure.features.interactions.appinstall

import com.quatato.sdk.logging.SystemCode

sealed class AppInstallAction {
    data class UpdateAppInstallTime(val appInstallTime: Long) : AppInstallAction()
    object LoadAppInstallSentStart : AppInstallAction()
    data class LoadAppInstallSuccess(val appInstallSent: Boolean) : AppInstallAction()
    data class LoadAppInstallFailure(val systemCode: SystemCode?, val throwable: Throwable?) : AppInstallAction()
    object SendAppInstallStart : AppInstallAction()
    /** Sent for this site key and server host, which is stored so it is sent once for them. */
    data class SendAppInstallSuccess(val rawSiteKey: String, val thinstanceHost: String) : AppInstallAction()
    data class SendAppInstallFailure(val systemCode: SystemCode?, val throwable: Throwable?) : AppInstallAction()
}
