package com.quatato.android.infrastructure.features.interactions.allowedinteractions

import com.quatato.android.domain.features.interactions.AllowedInteraction

/**
 * The interaction map of a touchpoint: the path patterns interactions may be sent for, and the
 * entity tag of that map. Null interactions with an eTag mean the server's map has not changed.
 */
data class AllowedInteractions(
    val interactions: List<AllowedInteraction>?,
    val eTag: ETag?,
) {
    val allowedInteractions: List<AllowedInteraction>? get() = interactions
}
