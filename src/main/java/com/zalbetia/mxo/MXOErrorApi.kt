package com.zalbetia.mxo

/**
 * An error answer of the server: its HTTP [code] and status message.
 */
data class MXOErrorApi(
    val code: Int,
    val message: String?,
)
