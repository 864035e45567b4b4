/*
 * Describes one interaction request as an immutable pair of path and properties, made only through
 * Builder because the constructor is private. The builder starts from an empty path and no
 * properties, and its setters ignore null, so build never passes null to the constructor.
 */
package com.quatato.mobile.interactions

import java.net.URI
import java.util.Objects

/**
 * An interaction to send: its path and the properties that go with it.
 */
class OneRequest private constructor(
    val path: OneInteractionPath = OneInteractionPath(URI.create("")),

    val properties: Map<String, String> = emptyMap()

) {

    /**
     * trimIndent drops the blank first and last lines and the common indentation, so the text
     * starts at OneRequest( with no leading newline.
     */
    override fun toString() =
        """
            OneRequest(
                path='$path',
                properties='$properties'
            )
        """.trimIndent()

    /**
     * Map equality compares contents, so the order in which properties were put in does not
     * matter.
     */
    override fun equals(other: Any?) =
        other is OneRequest && path == other.path && properties == other.properties

    override fun hashCode() = Objects.hash(path, properties)

    class Builder {

        var interactionPath: OneInteractionPath = OneInteractionPath(URI.create(""))
        var properties: Map<String, String> = emptyMap()

        // A null argument keeps the current value.
        fun interactionPath(interactionPath: OneInteractionPath?) =
            apply { if (interactionPath != null) this.interactionPath = interactionPath }

        // The given map is stored as it is, not copied.
        fun properties(properties: Map<String, String>?) =
            apply { if (properties != null) this.properties = properties }

        fun build() = OneRequest(
            path = interactionPath,
            properties = properties
        )
    }
}
