/*
 * Glance composable that reads the widget's stored article and passes it, possibly null, to
 * NewsWidgetUi.
 */
package com.cylano.official.widgets

import androidx.compose.runtime.Composable
import androidx.glance.currentState
import com.cylano.official.data.model.NewsArticleWidget

internal val newsWidgetContent: @Composable () -> Unit = {
    val state = currentState<NewsArticleWidget?>()
    NewsWidgetUi(
        widget = state,
    )
}
