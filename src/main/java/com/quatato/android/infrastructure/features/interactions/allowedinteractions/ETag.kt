package com.quatato.android.infrastructure.features.interactions.allowedinteractions

/**
 * The entity tag the server gave the interaction map; sent back so an unchanged map costs a 304.
 */
data class ETag(val value: String)
