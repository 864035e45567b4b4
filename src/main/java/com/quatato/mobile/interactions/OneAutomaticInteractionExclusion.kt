/*
 * Wraps one optional Android View in an immutable value, created only through the nested Builder.
 * Equality and hashing use just the view.
 */
package com.quatato.mobile.interactions

import android.view.View
import java.util.Objects

/**
 * Object representing a data container used for automatic interactions configuration.
 */
class OneAutomaticInteractionExclusion private constructor(
        val view: View?
) {

    override fun toString() =
            """
            OneAutomaticInteractionExclusion(
                view='$view'
            )
        """.trimIndent()

    override fun equals(other: Any?) =
                when {
                    other !is OneAutomaticInteractionExclusion -> false
                    view != other.view -> false
                    else -> true
                }

    override fun hashCode() = Objects.hash(
            view
    )

    class Builder {

        var view: View? = null

        // A null argument is ignored and does not clear a view set earlier, so view(v).view(null)
        // still builds with v.
        fun view(view: View?) = apply { if (view != null) this.view = view }

        fun build() = OneAutomaticInteractionExclusion(
                view = view
        )

    }
}
