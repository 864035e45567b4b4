package com.zalbetia.mxo.logging

/**
 * Receives the SDK log events a logging configuration selects.
 */
interface MXOLogWriter {
    fun write(level: MXOLogLevel, component: MXOLogComponent, message: String, throwable: Throwable?)
}
