package com.zalbetia.mxo.logging

/**
 * The levels of SDK log events a configuration can select.
 */
enum class MXOLogLevel {
    DEBUG,
    INFORMATION,
    WARN,
    ERROR,
}
