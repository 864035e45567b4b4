/*
 * Hilt-enabled app widget receiver that hands the system a MatchWidget to render.
 */
package com.cylano.official.widgets

import androidx.glance.appwidget.GlanceAppWidget
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class MatchWidgetReceiver : Hilt_MatchWidgetReceiver() {
    override val glanceAppWidget: GlanceAppWidget = MatchWidget()
}
