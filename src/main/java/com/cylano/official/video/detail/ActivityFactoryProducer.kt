/*
 * Returns the activity's default ViewModel factory on each call, so lookups fetch it only when
 * needed.
 */
package com.cylano.official.video.detail

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class ActivityFactoryProducer(private val activity: ComponentActivity) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory = activity.defaultViewModelProviderFactory
}
