/*
 * Exposes the news widget's composable lambda through a single object reference.
 */
package com.cylano.official.widgets

import androidx.compose.runtime.Composable

internal object NewsWidgetContentHolder {
    val content: @Composable () -> Unit = newsWidgetContent
}
