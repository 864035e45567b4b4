package com.zalbetia.mxo.internal.runtime.interactionmap

/**
 * The interactions the server has configured for a touchpoint, with the ETag of that version.
 * A map with an ETag but no interactions means the server's map has not changed.
 */
internal interface InteractionMap {
    val configuredInteractions: Collection<ConfiguredInteraction>?
    val eTag: ETag?
}
