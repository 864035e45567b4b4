/*
 * Glance composable that reads the widget's stored MatchWidgetState and renders it through
 * MatchWidgetUi.
 */
package com.cylano.official.widgets

import androidx.compose.runtime.Composable
import androidx.glance.currentState
import com.cylano.official.data.model.MatchWidgetState

internal val matchWidgetContent: @Composable () -> Unit = {
    val state = currentState<MatchWidgetState>()

    MatchWidgetUi(
        data = state,
    )
}
