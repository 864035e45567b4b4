/*
 * Wraps an optional View. The nested Builder sets it through a chained call that ignores null and
 * copies it into a new instance.
 */
package com.zalbetia.mxo.automatic

import android.view.View

data class MXOAutomaticInteractionExclusion(
    val view: View?
) {

    /**
     * Builder for creating instances of [MXOAutomaticInteractionExclusion].
     */
    class Builder {

        var view: View? = null

        fun view(view: View?): Builder {
            // Only a non-null view replaces the stored one.
            if (view != null) {
                this.view = view
            }
            return this
        }

        fun build(): MXOAutomaticInteractionExclusion = MXOAutomaticInteractionExclusion(
            view = view
        )
    }
}
