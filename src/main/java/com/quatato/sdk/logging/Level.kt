package com.quatato.sdk.logging

/**
 * Log levels of the SDK's loggers. BODY is the level of HTTP body dumps; NONE turns logging off.
 */
enum class Level {
    VERBOSE,
    DEBUG,
    INFO,
    WARN,
    ERROR,
    ASSERT,
    BODY,
    NONE,
}
