/*
 * Holds a serializable interaction map made of configured interactions and an ETag, both null by
 * default, with equality based on those two fields.
 */
package com.zalbetia.mxo.internal.runtime.interactionmap

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@SerialName("InteractionMapImpl")
@Serializable
internal class InteractionMapImpl(
    override val configuredInteractions: Collection<ConfiguredInteraction>? = null,
    override val eTag: ETag? = null,
) : InteractionMap {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Comparing runtime classes means another InteractionMap implementation with the same
        // fields is never equal.
        if (javaClass != other?.javaClass) return false

        other as InteractionMapImpl

        if (configuredInteractions != other.configuredInteractions) return false
        if (eTag != other.eTag) return false

        return true
    }

    override fun hashCode(): Int {
        // Null fields hash as 0, so an instance with both fields null hashes to 31*0+0 = 0.
        var result = configuredInteractions?.hashCode() ?: 0
        result = 31 * result + (eTag?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String =
        "InteractionMapImpl(configuredInteractions=$configuredInteractions, eTag=$eTag)"
}
