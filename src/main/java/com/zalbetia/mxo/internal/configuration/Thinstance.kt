/*
 * Wraps a URI as a serializable value, encoded through URISerializer.
 */
package com.zalbetia.mxo.internal.configuration

import com.zalbetia.mxo.internal.serialization.URISerializer
import java.net.URI
import kotlinx.serialization.Serializable

/**
 * MXO URL.
 */
@Serializable
data class Thinstance(
    @Serializable(with = URISerializer::class) val value: URI,
) {
    /**
     * Builds a copy that holds the same URI instance as the other.
     */
    constructor(other: Thinstance) : this(other.value)
}
