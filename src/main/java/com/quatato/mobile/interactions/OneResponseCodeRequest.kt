/*
 * Holds an interaction path and a response code as an immutable value, created only through the
 * nested Builder. Both the constructor and the Builder start each field from a default built from
 * an empty string, and the setters skip nulls, so a built request never holds null fields.
 */
package com.quatato.mobile.interactions

import java.net.URI
import java.util.Objects

/**
 * Representation of a response code request.
 */
class OneResponseCodeRequest private constructor(
    /**
     * The interaction path of the interaction.
     */
    val interactionPath: OneInteractionPath = OneInteractionPath(URI.create("")),

    /**
     * The response code of the interaction.
     */
    val responseCode: OneResponseCode = OneResponseCode("")

) {

    override fun toString() =
        """
            OneResponseCodeRequest(
                interactionPath='$interactionPath',
                responseCode='$responseCode'
            )
        """.trimIndent()

    /**
     * Field-by-field comparison, matching hashCode, so two requests from separate builders with
     * equal path and code are equal.
     */
    override fun equals(other: Any?) =
        when {
            other !is OneResponseCodeRequest -> false
            interactionPath != other.interactionPath -> false
            responseCode != other.responseCode -> false
            else -> true
        }

    override fun hashCode() = Objects.hash(
        interactionPath,
        responseCode
    )

    class Builder {

        // These defaults match the constructor's, so build() always passes both arguments
        // explicitly.
        var interactionPath: OneInteractionPath = OneInteractionPath(URI.create(""))
        var responseCode: OneResponseCode = OneResponseCode("")

        // Null keeps the current value, e.g. interactionPath(p).interactionPath(null) still builds
        // with p. responseCode behaves the same way.
        fun interactionPath(interactionPath: OneInteractionPath?) =
            apply { if (interactionPath != null) this.interactionPath = interactionPath }

        fun responseCode(responseCode: OneResponseCode?) =
            apply { if (responseCode != null) this.responseCode = responseCode }

        fun build() = OneResponseCodeRequest(
            interactionPath = interactionPath,
            responseCode = responseCode
        )
    }
}
