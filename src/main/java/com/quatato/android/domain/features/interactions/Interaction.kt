package com.quatato.android.domain.features.interactions

import java.net.URI

/** An interaction by its full URI (touchpoint + path). */
data class Interaction(
    val value: URI
)
