/*
 * Exposes the match widget's composable lambda through a single object reference.
 */
package com.cylano.official.widgets

import androidx.compose.runtime.Composable

internal object MatchWidgetContentHolder {
    val content: @Composable () -> Unit = matchWidgetContent
}
