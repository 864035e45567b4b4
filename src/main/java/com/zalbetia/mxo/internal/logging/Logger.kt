package com.zalbetia.mxo.internal.logging

/**
 * The SDK's logging interface. Messages are produced lazily, so a filtered event costs nothing.
 *
 * The companion is the fallback used where no logger is registered in the service locator; it
 * writes through [LoggerSDK].
 */
interface Logger {

    fun verbose(error: Throwable? = null, messageProducer: () -> String = { "" })

    fun debug(error: Throwable? = null, messageProducer: () -> String = { "" })

    fun info(error: Throwable? = null, messageProducer: () -> String = { "" })

    fun warn(error: Throwable? = null, messageProducer: () -> String = { "" })

    fun error(error: Throwable? = null, messageProducer: () -> String = { "" })

    fun assert_(error: Throwable? = null, messageProducer: () -> String = { "" })

    /**
     * Logs [code] at its own level and component, its message formatted with [messageParams].
     */
    fun log(code: SystemCode, cause: Throwable? = null, vararg messageParams: Any?)

    companion object : Logger by LoggerSDK
}
