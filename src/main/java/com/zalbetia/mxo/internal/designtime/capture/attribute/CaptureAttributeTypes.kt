package com.zalbetia.mxo.internal.designtime.capture.attribute

/**
 * Where a captured value comes from: an element of the page, the app's preferences, or a
 * parameter of the interaction.
 */
enum class CaptureAttributeType {
    PAGE,
    PREFERENCES,
    PARAMETER,
}

/**
 * What a captured value is stored as on the server.
 */
enum class CaptureDomainType {
    CUSTOMER_DATA,
    ACTIVITY_DATA,
}
