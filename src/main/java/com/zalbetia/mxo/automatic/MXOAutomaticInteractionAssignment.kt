/*
 * Pairs an optional MXOInteraction with an optional View. The nested Builder collects both through
 * chained calls, and build copies whatever it holds into a new instance, leaving any value never
 * supplied as null.
 */
package com.zalbetia.mxo.automatic

import android.view.View
import com.zalbetia.mxo.interactions.MXOInteraction

data class MXOAutomaticInteractionAssignment(
    val interaction: MXOInteraction?,
    val view: View?
) {

    /**
     * Builder for creating instances of [MXOAutomaticInteractionAssignment].
     */
    class Builder {

        var view: View? = null
        var interaction: MXOInteraction? = null

        fun view(view: View?): Builder {
            // A null argument is ignored, so a view set earlier cannot be cleared through this
            // method.
            if (view != null) {
                this.view = view
            }
            return this
        }

        fun interaction(interaction: MXOInteraction?): Builder {
            // As with view, a null argument leaves any interaction stored earlier in place.
            if (interaction != null) {
                this.interaction = interaction
            }
            return this
        }

        fun build(): MXOAutomaticInteractionAssignment = MXOAutomaticInteractionAssignment(
            interaction = interaction,
            view = view,
        )
    }
}
