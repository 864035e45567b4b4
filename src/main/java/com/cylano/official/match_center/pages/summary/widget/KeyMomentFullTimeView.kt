/*
 * Full-time marker for the key-moments timeline. It only inflates a fixed layout and takes no
 * data.
 */
package com.cylano.official.match_center.pages.summary.widget

import android.content.Context

import androidx.constraintlayout.widget.ConstraintLayout

import com.cylano.official.R

class KeyMomentFullTimeView(
    context: Context
) : ConstraintLayout(context, null, 0) {

    init {
        inflate(context, R.layout.view_key_moments_full_time, this)
    }
}
