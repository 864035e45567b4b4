/*
 * Lazily hands ViewModelLazy the activity's default ViewModel factory when a view model is first
 * created.
 */
package com.cylano.official.news.detail

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class ViewModelFactoryProvider(private val activity: ComponentActivity) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory = activity.defaultViewModelProviderFactory
}
