/*
 * Kick-off marker for the key-moments timeline. It inflates a fixed layout and holds no state.
 */
package com.cylano.official.match_center.pages.summary.widget

import android.content.Context

import androidx.constraintlayout.widget.ConstraintLayout

import com.cylano.official.R

class KeyMomentKickOffView(
    context: Context
) : ConstraintLayout(context, null, 0) {

    init {
        inflate(context, R.layout.view_key_moments_kick_off, this)
    }
}
