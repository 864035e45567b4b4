package com.zalbetia.mxo.optout

/**
 * What a user who has not opted out allows the SDK to do.
 */
enum class MXOOptInOptions {
    /** Send interactions and properties. */
    ALL_TRACKING,

    /** Let the server derive city and country from the IP address. */
    CITY_COUNTRY_DETECTION,
}
