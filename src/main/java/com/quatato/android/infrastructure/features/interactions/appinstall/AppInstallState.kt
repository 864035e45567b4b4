package com.quatato.android.infrastructure.features.interactions.appinstall

import com.quatato.sdk.logging.SystemCode

/**
 * The app-install interaction: when the app was installed, whether the interaction has been sent
 * for this site and server, and whether that is being loaded or sent now.
 */
data class AppInstallState(
    val appInstallTime: Long = 0L,
    val appInstallSent: Boolean = false,
    val loadingAppInstallSent: Boolean = false,
    val sendingAppInstall: Boolean = false,
    val systemCode: SystemCode? = null,
    val throwable: Throwable? = null,
)
