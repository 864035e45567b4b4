package com.quatato.mobile.interactions

import android.view.View
import java.util.Objects

/**
 * Assignment of a view to an interaction point.
 */
class OneInteractionPathAssignment private constructor(
    /**
     * The interaction point assigned to a view.
     */
    val interactionPath: OneInteractionPath?,

    /**
     * The view assigned to an interaction point.
     */
    val view: View?
) {

    override fun toString() =
        """
            OneInteractionPathAssignment(
                interactionPath='$interactionPath',
                view='$view'
            )
        """.trimIndent()

    /**
     * Equal only when both interaction path and view match; hashCode uses the same two fields, so
     * change them together.
     */
    override fun equals(other: Any?) =
        when {
            other !is OneInteractionPathAssignment -> false
            interactionPath != other.interactionPath -> false
            view != other.view -> false
            else -> true
        }

    override fun hashCode() = Objects.hash(
        interactionPath,
        view
    )

    class Builder {

        // Both fields start null and the setters ignore null arguments, so build() may produce an
        // assignment with either field null, and a set value cannot be cleared.
        var interactionPath: OneInteractionPath? = null
        var view: View? = null

        /**
         * Sets the interaction point assigned to a view.
         *
         * @param interactionPath a [OneInteractionPath] for the interaction point assigned to a view.
         *
         */
        fun interactionPath(interactionPath: OneInteractionPath?) =
            apply { if (interactionPath != null) this.interactionPath = interactionPath }

        /**
         * Sets the view assigned to an interaction point.
         *
         * @param view a [View] for the view assigned to an interaction point.
         *
         */
        fun view(view: View?) = apply { if (view != null) this.view = view }

        // interactionPath is passed by position, so it must remain the first constructor
        // parameter.
        fun build() = OneInteractionPathAssignment(
            interactionPath,
            view = view
        )
    }
}
