package com.quatato.android.api.logging

/**
 * Enumerated definitions to allow for logging for distinct or multiple portions of the
 * mobile SDK.
 */
@Deprecated(
    "This api has moved and will be removed in a future release. Please use com.quatato.mobile.logging.OneComponent instead."
)
/**
 * Declaration order is the iteration order of EnumSets of this type, and so it is the order
 * toString lists components in.
 */
enum class Component {
    /**
     * Does not indicate a specific component, use to indicate all components of a subject
     */
    ANY,

    /**
     * Used to log details pertaining to interaction processing.
     */
    INTERACTION,

    /**
     * Intended for logging with the mobile admin UI.
     */
    ADMIN_UI,

    /**
     * Used to log details pertaining to opt outs.
     */
    OPT_OUT,

    /**
     * Specific to anything pertaining to touchpoint specific logging.
     */
    TOUCHPOINT,

    /**
     * Specific to anything pertaining to configuration specific logging.
     */
    CONFIGURATION,

    /**
     * Specific to anything pertaining to optimization processing.
     */
    OPTIMIZATIONS,

    /**
     * Specific to anything related to authentication
     */
    AUTHENTICATION,

    /**
     * Anything specific to Codeless Actions
     */
    CODELESS,
    IDENTITY,
    NETWORKING,
    DATABASE,
    STATE,

    /**
     * Specific to anything pertaining to file logging.
     */
    FILELOGGING,
    /**
     * ANY and NONE mean "all" and "none" only through the builder's documented convention.
     */
    NONE,
}
