package com.quatato.mobile.logging

/**
 * The levels an app can ask the SDK to log at; NONE logs nothing.
 */
enum class OneLogLevel {
    VERBOSE,
    DEBUG,
    ERROR,
    WARN,
    INFO,
    ASSERT,
    NONE,
}
