/*
 * App-widget receiver, enabled for Hilt injection, that serves the NewsWidget Glance layout.
 */
package com.cylano.official.widgets

import androidx.glance.appwidget.GlanceAppWidget
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class NewsWidgetReceiver : Hilt_NewsWidgetReceiver() {
    override val glanceAppWidget: GlanceAppWidget = NewsWidget()
}
