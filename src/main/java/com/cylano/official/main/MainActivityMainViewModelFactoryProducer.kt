/*
 * Returns the activity's default ViewModel factory on each call, the same as the chat factory
 * producer.
 */
package com.cylano.official.main

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class MainActivityMainViewModelFactoryProducer(private val activity: ComponentActivity) : () -> ViewModelProvider.Factory {
    override fun invoke() = activity.defaultViewModelProviderFactory
}
