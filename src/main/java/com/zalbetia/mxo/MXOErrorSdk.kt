package com.zalbetia.mxo

/**
 * An error inside the SDK (invalid configuration, opted out, offline, ...) with its system code
 * [code].
 */
data class MXOErrorSdk(
    val code: Int,
    val message: String?,
    val cause: Throwable? = null,
)
