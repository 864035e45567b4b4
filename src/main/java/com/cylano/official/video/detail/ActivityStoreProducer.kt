/*
 * Returns the activity's ViewModel store on each call, so ViewModels are scoped to that activity.
 */
package com.cylano.official.video.detail

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class ActivityStoreProducer(private val activity: ComponentActivity) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = activity.viewModelStore
}
