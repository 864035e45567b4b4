package com.zalbetia.mxo.internal.designtime.adminconfig.state

/**
 * SDK settings of the admin: whether the log is also written to a file and in which directory,
 * and whether the settings screen is open.
 */
internal data class AdminConfigState(
    val logEnabled: Boolean = false,
    val isLoading: Boolean = false,
    val directory: String? = null,
    val openScreen: Boolean = false,
)
