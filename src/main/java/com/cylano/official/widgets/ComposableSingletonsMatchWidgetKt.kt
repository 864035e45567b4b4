package com.cylano.official.widgets

import androidx.compose.runtime.Composable

internal object ComposableSingletonsMatchWidgetKt {
    /**
     * Holds the match widget content as one shared lambda instance.
     */
    val `lambda-1`: @Composable () -> Unit = ComposableSingletonsMatchWidgetKt1
}
