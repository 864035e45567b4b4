package com.quatato.android.api.logging

/**
 * Various log levels that may be written by a [LogWriter]
 *
 */
@Deprecated(
    "This api has moved and will be removed in a future release. Please use com.quatato.mobile.logging.OneLogLevel instead."
)
/**
 * Declaration order is not severity order, since ERROR precedes WARN and INFO. Don't compare
 * ordinals.
 */
enum class LogLevel {
    VERBOSE,
    DEBUG,
    ERROR,
    WARN,
    INFO,
    ASSERT,
    NONE,
}
