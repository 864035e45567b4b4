package com.zalbetia.mxo.internal.logging

/**
 * Severity of a log event, lowest first. NONE is never written.
 */
enum class Level {
    VERBOSE,
    DEBUG,
    INFO,
    WARN,
    ERROR,
    ASSERT,
    NONE,
}
