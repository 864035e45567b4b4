/*
 * Wraps another logger and forwards each level call to it, except that errors coming from
 * cancellation are downgraded to debug. Both the error method and the systemCode log overload
 * check the throwable against the java.util.concurrent and kotlinx cancellation types, timeout
 * cancellation, and any class whose simple name contains JobCancellationException.
 */
package com.zalbetia.mxo.internal.logging

import java.util.concurrent.CancellationException

import kotlinx.coroutines.TimeoutCancellationException

class LoggerSDKBaseLoggerCancellationAware(private val nextLogger: LoggerSDK.BaseLogger) : LoggerSDK.BaseLogger() {
    override fun verbose(error: Throwable?, messageProducer: () -> String) =
        nextLogger.verbose(error, messageProducer)

    override fun debug(error: Throwable?, messageProducer: () -> String) =
        nextLogger.debug(error, messageProducer)

    override fun warn(error: Throwable?, messageProducer: () -> String) =
        nextLogger.warn(error, messageProducer)

    override fun info(error: Throwable?, messageProducer: () -> String) =
        nextLogger.info(error, messageProducer)

    override fun assert_(error: Throwable?, messageProducer: () -> String) =
        nextLogger.assert_(error, messageProducer)

    override fun error(error: Throwable?, messageProducer: () -> String) {
        // A null error fails every check, so it goes to the next logger's error unchanged.
        if (error is CancellationException ||
            error is kotlinx.coroutines.CancellationException ||
            error is TimeoutCancellationException ||
            error?.let { it::class.simpleName }?.contains("JobCancellationException") == true
        ) {
            // Goes through this wrapper's own debug, which hands the same message producer to the
            // next logger's debug.
            debug(error, messageProducer)
        } else {
            nextLogger.error(error, messageProducer)
        }
    }

    override fun log(systemCode: SystemCode, error: Throwable?, vararg messageParams: Any?) {
        if (error is CancellationException ||
            error is kotlinx.coroutines.CancellationException ||
            error is TimeoutCancellationException ||
            error?.let { it::class.simpleName }?.contains("JobCancellationException") == true
        ) {
            // For cancellations the systemCode and messageParams are dropped, and only the
            // throwable is passed on.
            debug(error)
        } else {
            nextLogger.log(systemCode, error, *messageParams)
        }
    }

    override fun log(level: Level, component: Components, message: String, throwable: Throwable?) {
    }
}
