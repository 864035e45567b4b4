/*
 * Holds one request to send as an immutable pair of path and properties, built only through
 * Builder. The builder starts from an empty-URI path and an empty map, and its setters ignore
 * null, so build() always passes non-null values.
 */
package com.quatato.android.api.interactions

import java.net.URI
import java.util.Objects

/**
 * An interaction to send: its path and the properties that go with it.
 */
@Deprecated(message = "This api has moved and will be removed in a future release. " +
    "Please use com.quatato.mobile.interactions.OneRequest instead.")
/**
 * These defaults match the builder's starting values.
 */
class OneRequest private constructor(
    val interactionPath: OneInteractionPath = OneInteractionPath(URI.create("")),

    val properties: Map<String, String> = emptyMap()

) {

    /**
     * trimIndent strips the shared indentation and the blank first and last lines, leaving a
     * multi-line block.
     */
    override fun toString() =
        """
            OneRequest(
                interactionPath='$interactionPath',
                properties='$properties'
            )
        """.trimIndent()

    /**
     * Maps compare by their entries, so two requests whose maps are of different types but hold
     * the same pairs are equal.
     */
    override fun equals(other: Any?) =
        other is OneRequest && interactionPath == other.interactionPath && properties == other.properties

    override fun hashCode() = Objects.hash(interactionPath, properties)

    class Builder {

        var interactionPath: OneInteractionPath = OneInteractionPath(URI.create(""))
        var properties: Map<String, String> = emptyMap()

        // A null argument keeps the current value.
        fun interactionPath(interactionPath: OneInteractionPath?) =
            apply { if (interactionPath != null) this.interactionPath = interactionPath }

        fun properties(properties: Map<String, String>?) =
            apply { if (properties != null) this.properties = properties }

        fun build() = OneRequest(
            interactionPath = interactionPath,
            properties = properties
        )
    }
}
