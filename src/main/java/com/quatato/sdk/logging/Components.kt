package com.quatato.sdk.logging

/**
 * The parts of the SDK a log entry can come from; ANY matches every component in a filter.
 */
enum class Components {
    ANY,
    INTERACTION,
    ADMIN_UI,
    OPT_OUT,
    TOUCHPOINT,
    CONFIGURATION,
    OPTIMIZATIONS,
    AUTHENTICATION,
    CODELESS,
    IDENTITY,
    NETWORKING,
    DATABASE,
    STATE,
    FILELOGGING,
    NONE,
}
