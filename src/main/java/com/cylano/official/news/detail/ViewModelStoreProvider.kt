/*
 * Gives ViewModelLazy the activity's ViewModelStore, so the view models live as long as the
 * activity.
 */
package com.cylano.official.news.detail

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class ViewModelStoreProvider(private val activity: ComponentActivity) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = activity.viewModelStore
}
