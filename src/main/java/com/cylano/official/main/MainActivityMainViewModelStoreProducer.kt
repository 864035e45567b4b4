/*
 * Returns the activity's own ViewModelStore on each call, scoping the created ViewModels to that
 * activity.
 */
package com.cylano.official.main

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class MainActivityMainViewModelStoreProducer(private val activity: ComponentActivity) : () -> ViewModelStore {
    override fun invoke() = activity.viewModelStore
}
