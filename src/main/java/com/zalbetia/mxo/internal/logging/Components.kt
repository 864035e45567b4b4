package com.zalbetia.mxo.internal.logging

/**
 * The part of the SDK a log event or system code belongs to.
 */
enum class Components {
    COMMON,
    CONFIGURATION,
    AUTHENTICATION,
    CAPTURE,
    ENCRYPTION,
    HIGHLIGHTER,
    INTERACTION,
    INTERACTION_MAP,
    OPT_OUT,
    OPTIMIZATION,
    PREFERENCES,
}
