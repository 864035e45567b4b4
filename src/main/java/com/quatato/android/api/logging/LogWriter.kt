package com.quatato.android.api.logging

/**
 * An abstract mechanism for writing logs, this abstract class can be used to write to file,
 * to logs in another format, for a different reporting mechanism etc..
 *
 */
@Deprecated(
    "This api has moved and will be removed in a future release. Please use com.quatato.mobile.loggin.OneLogWriter instead."
)
/**
 * Configurations hold writers in a Set, so an implementation's equals and hashCode decide whether
 * a duplicate writer is dropped.
 */
abstract class LogWriter {

    /**
     * Writes/Logs/Reports a message to any destination.
     *
     * @param logLevel The [LogLevel] indicting how the [message] should be treated
     * @param component Indicates where in the SDK the message comes from
     * @param message The text to be logged/written/reported
     * @param throwable If present the throwable to be logged/written/reported
     */
    abstract fun log(logLevel: LogLevel, component: Component, message: String, throwable: Throwable?)
}
