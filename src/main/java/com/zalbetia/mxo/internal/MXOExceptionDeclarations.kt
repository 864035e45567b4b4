package com.zalbetia.mxo.internal

/**
 * An [MXOException] is returned as is; any other throwable becomes the cause of a generic one.
 */
internal fun Throwable.toMxoException(): MXOException =
    this as? MXOException ?: MXOException(cause = this)
