package com.cylano.official.widgets

import androidx.compose.runtime.Composable

internal object ComposableSingletonsNewsWidgetKt {
    /**
     * Holds the news widget content as one shared lambda instance.
     */
    val `lambda-1`: @Composable () -> Unit = ComposableSingletonsNewsWidgetKt1
}
