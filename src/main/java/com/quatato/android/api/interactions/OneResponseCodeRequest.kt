/*
 * Pairs an interaction path with a response code, built only through the nested Builder because
 * the constructor is private. The builder starts both fields at non-null defaults, so build()
 * always has a value for each even when no setter was called. Equality and hashing both use the
 * pair of fields.
 */
package com.quatato.android.api.interactions

import java.net.URI
import java.util.Objects

@Deprecated(message = "This api has moved and will be removed in a future release. " +
    "Please use com.quatato.mobile.interactions.OneResponseCodeRequest instead.")
class OneResponseCodeRequest private constructor (
    val interactionPath: OneInteractionPath = OneInteractionPath(URI.create("")),
    val responseCode: OneResponseCode = OneResponseCode("")
) {

    @Deprecated(message = "This api has moved and will be removed in a future release. " +
        "Please use com.quatato.mobile.interactions.OneResponseCodeRequest.Builder instead.")
    class Builder {
        /**
         * This non-null default means build() never needs a null check for the path.
         */
        var interactionPath: OneInteractionPath = OneInteractionPath(URI.create(""))

        var responseCode: OneResponseCode = OneResponseCode("")

        /**
         * Null arguments are ignored, so each field keeps its default or the last non-null value
         * given.
         */
        fun interactionPath(interactionPath: OneInteractionPath?) = apply {interactionPath?.let{this.interactionPath = it}}
        fun responseCode(responseCode: OneResponseCode?) = apply {responseCode?.let{this.responseCode = it}}

        fun build() = OneResponseCodeRequest(interactionPath, responseCode)
    }

    /**
     * Two requests are equal only when both path and code match. For example, the same path with
     * different codes is unequal.
     */
    override fun equals(other: Any?): Boolean {
        return other is OneResponseCodeRequest &&
                interactionPath == other.interactionPath &&
                responseCode == other.responseCode
    }

    /**
     * Hashes the same two fields that equals compares, so equal requests get equal hash codes.
     */
    override fun hashCode(): Int {
        return Objects.hash(interactionPath, responseCode)
    }

    override fun toString(): String {
        return """
            OneResponseCodeRequest(
                interactionPath='$interactionPath',
                responseCode='$responseCode'
            )
        """.trimIndent()
    }
}
