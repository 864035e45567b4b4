/*
 * Holds a nullable View and is built only through its Builder, since the constructor is private.
 * Equality, hashing and the text form all depend on that single view, so two exclusions built from
 * equal views compare equal.
 */
package com.quatato.android.api.interactions

import android.view.View
import java.util.Objects

@Deprecated(message = "This api has moved and will be removed in a future release. " +
    "Please use com.quatato.mobile.interactions.OneAutomaticInteractionExclusion instead.")
class OneAutomaticInteractionExclusion private constructor(val view: View?) {

    @Deprecated(message = "This api has moved and will be removed in a future release. " +
        "Please use com.quatato.mobile.interactions.OneAutomaticInteractionExclusion.Builder instead.")
    class Builder {
        var view: View? = null

        /**
         * A null argument is ignored, so it never clears a view already set on this builder.
         */
        fun view(view: View?) = apply {view?.let { this.view = it }}

        fun build() = OneAutomaticInteractionExclusion(view)
    }

    /**
     * Matches hashCode, which hashes the same single field.
     */
    override fun equals(other: Any?): Boolean {
        return other is OneAutomaticInteractionExclusion &&
                view == other.view
    }

    override fun hashCode(): Int {
        return Objects.hash(view)
    }

    override fun toString(): String {
        return """
            OneAutomaticInteractionExclusion(
                view='${view}'
            )
        """.trimIndent()
    }
}
