package com.quatato.mobile.logging

/**
 * The parts of the SDK whose log entries an app can select; ANY selects all of them.
 */
enum class OneLogComponent {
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
