/*
 * Returns the activity's own ViewModelStore on each call, so ViewModels are scoped to that
 * activity.
 */
package com.cylano.official.main

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class MainActivityChatViewModelStoreProducer(private val activity: ComponentActivity) : () -> ViewModelStore {
    override fun invoke() = activity.viewModelStore
}
