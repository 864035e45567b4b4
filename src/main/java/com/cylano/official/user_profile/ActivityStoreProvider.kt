/*
 * Returns the activity's ViewModelStore on each invoke, so the lookup waits until the function is
 * called.
 */
package com.cylano.official.user_profile

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

private class ActivityStoreProvider(private val activity: ComponentActivity) : () -> ViewModelStore {

    override fun invoke(): ViewModelStore {
        return activity.viewModelStore
    }
}
