/*
 * Hands out the activity's default ViewModel factory, read from the activity each time the
 * function is invoked.
 */
package com.cylano.official.user_profile

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

private class ActivityFactoryProvider(private val activity: ComponentActivity) : () -> ViewModelProvider.Factory {

    override fun invoke(): ViewModelProvider.Factory {
        return activity.defaultViewModelProviderFactory
    }
}
