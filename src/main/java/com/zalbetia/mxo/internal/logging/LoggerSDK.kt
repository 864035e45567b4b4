/*
 * Sends every log call through a level check and, if it passes, on to the replaceable baseLogger.
 * BaseLogger turns the six level methods and the SystemCode form into a single abstract log call
 * of level, component and text. minimumLevel and baseLogger are volatile, so a change made on one
 * thread is seen by calls on other threads.
 */
package com.zalbetia.mxo.internal.logging

/**
 * The SDK logger. Events pass a level filter and go to [baseLogger], by default the Android log
 * wrapped so that coroutine cancellations are reported at debug level.
 */
object LoggerSDK : Logger {

    /** Events below this level are dropped. */
    @Volatile
    var minimumLevel: Level = Level.WARN

    @Volatile
    var baseLogger: BaseLogger = LoggerSDKBaseLoggerCancellationAware(BaseLoggerAndroid())

    /**
     * Example: with minimumLevel WARN, DEBUG is dropped and ERROR passes. NONE never passes, so a
     * minimumLevel of NONE drops everything. Filtering here means messageProducer is never run for
     * dropped events.
     */
    private fun enabled(level: Level) = level != Level.NONE && level >= minimumLevel

    override fun verbose(error: Throwable?, messageProducer: () -> String) {
        if (enabled(Level.VERBOSE)) baseLogger.verbose(error, messageProducer)
    }

    override fun debug(error: Throwable?, messageProducer: () -> String) {
        if (enabled(Level.DEBUG)) baseLogger.debug(error, messageProducer)
    }

    override fun info(error: Throwable?, messageProducer: () -> String) {
        if (enabled(Level.INFO)) baseLogger.info(error, messageProducer)
    }

    override fun warn(error: Throwable?, messageProducer: () -> String) {
        if (enabled(Level.WARN)) baseLogger.warn(error, messageProducer)
    }

    override fun error(error: Throwable?, messageProducer: () -> String) {
        if (enabled(Level.ERROR)) baseLogger.error(error, messageProducer)
    }

    override fun assert_(error: Throwable?, messageProducer: () -> String) {
        if (enabled(Level.ASSERT)) baseLogger.assert_(error, messageProducer)
    }

    /**
     * A system code is filtered by its own level.
     */
    override fun log(code: SystemCode, cause: Throwable?, vararg messageParams: Any?) {
        if (enabled(code.level)) baseLogger.log(code, cause, *messageParams)
    }

    /**
     * A logger that turns every call into one [log] line of level, component and text.
     */
    abstract class BaseLogger : Logger {

        abstract fun log(level: Level, component: Components, message: String, throwable: Throwable?)

        private fun write(level: Level, error: Throwable?, messageProducer: () -> String) {
            // A producer that throws does not stop the log call, and a text about its failure is
            // logged instead.
            val message = try {
                messageProducer()
            } catch (e: Exception) {
                "Error producing log message: ${e.message}"
            }
            // An error with an empty message logs only the stack trace, with no leading blank
            // line.
            val text = when {
                error == null -> message
                message.isEmpty() -> error.stackTraceToString()
                else -> message + "\n" + error.stackTraceToString()
            }
            // Plain level calls carry no component, so they are all reported as COMMON.
            log(level, Components.COMMON, text, error)
        }

        override fun verbose(error: Throwable?, messageProducer: () -> String) = write(Level.VERBOSE, error, messageProducer)

        override fun debug(error: Throwable?, messageProducer: () -> String) = write(Level.DEBUG, error, messageProducer)

        override fun info(error: Throwable?, messageProducer: () -> String) = write(Level.INFO, error, messageProducer)

        override fun warn(error: Throwable?, messageProducer: () -> String) = write(Level.WARN, error, messageProducer)

        override fun error(error: Throwable?, messageProducer: () -> String) = write(Level.ERROR, error, messageProducer)

        override fun assert_(error: Throwable?, messageProducer: () -> String) = write(Level.ASSERT, error, messageProducer)

        override fun log(code: SystemCode, cause: Throwable?, vararg messageParams: Any?) {
            // If the template does not fit the parameters, for example when there are too few for
            // its placeholders, the raw template is used, and a null message gives empty text.
            val message = try {
                code.message?.let { String.format(it, *messageParams) } ?: ""
            } catch (e: Exception) {
                code.message ?: ""
            }
            // Example: a code numbered 42 with the message "Failed" and a cause gives "[42]
            // Failed", with the cause's stack trace on the next line.
            val text = "[${code.number}] $message" + (cause?.let { "\n" + it.stackTraceToString() } ?: "")
            log(code.level, code.component, text, cause)
        }
    }
}
