/*
 * Supplies the CreationExtras for a ViewModelLazy: the given producer's result when a producer is
 * given, otherwise the activity's default extras.
 */
package com.cylano.official.news.detail

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

class CreationExtrasProvider(
    private val extrasProducer: (() -> CreationExtras)?,
    private val activity: ComponentActivity
) : () -> CreationExtras {
    override fun invoke(): CreationExtras =
        extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras
}
