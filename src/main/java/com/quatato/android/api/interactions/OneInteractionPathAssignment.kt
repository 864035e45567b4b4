/*
 * Pairs an optional interaction path with an optional View, built only through the nested Builder.
 * The builder's setters skip null arguments, and build() copies whatever was set into the
 * immutable instance. Equality and hashing cover both fields together, so they stay consistent
 * when instances are used as set or map keys.
 */
package com.quatato.android.api.interactions

import android.view.View
import java.util.Objects

@Deprecated(message = "This api has moved and will be removed in a future release. " +
    "Please use com.quatato.mobile.interactions.OneInteractionPathAssignment instead.")
class OneInteractionPathAssignment private constructor(
    val interactionPath: OneInteractionPath?,
    val view: View?
) {
    @Deprecated(message = "This api has moved and will be removed in a future release. " +
        "Please use com.quatato.mobile.interactions.OneInteractionPathAssignment.Builder instead.")
    class Builder {
        var interactionPath: OneInteractionPath? = null
        var view: View? = null

        /**
         * Passing null leaves any earlier path in place, so a field can be set but not reset to
         * null.
         */
        fun interactionPath(interactionPath: OneInteractionPath?) = apply { interactionPath?.let { this.interactionPath = it} }
        fun view(view: View?) = apply {view?.let { this.view = it }}

        fun build() = OneInteractionPathAssignment(interactionPath, view)
    }

    /**
     * Both fields must match, in step with hashCode, which hashes the same two fields.
     */
    override fun equals(other: Any?): Boolean {
        return other is OneInteractionPathAssignment &&
                interactionPath == other.interactionPath &&
                view == other.view
    }

    override fun hashCode(): Int {
        return Objects.hash(interactionPath, view)
    }

    /**
     * Both values are quoted, so a null field prints as 'null'.
     */
    override fun toString(): String {
        return """
            OneInteractionPathAssignment(
                interactionPath='$interactionPath',
                view='$view'
            )
        """.trimIndent()
    }
}
