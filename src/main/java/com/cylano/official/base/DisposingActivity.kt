package com.cylano.official.base

import androidx.lifecycle.ViewModelProvider
import com.cylano.official.global.ArsenalApplication
import dagger.android.support.DaggerAppCompatActivity
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

abstract class DisposingActivity : DaggerAppCompatActivity() {

    private val compositeDisposable by lazy { CompositeDisposable() }

    /**
     * - Lazy creates a new delegated property.
     * - In this case this is delegated to getViewModelFactory
     * - In other words viewModelFactory = getViewModelFactory()
     * - At a later date whenever viewModelFactory is accessed we return the cached result from getViewModelFactory()
     *
     * - Also note we have the "by lazy {}" block. By default lazy is evaluated just the first time it is accessed.
     *
     */
    val viewModelFactory: ViewModelProvider.Factory by lazy {
        (applicationContext as ArsenalApplication).viewModelFactory
    }

    /**
     * Subscriptions added here are disposed at the next onStop, not at destroy.
     */
    protected fun add(disposable: Disposable) {
        compositeDisposable.add(disposable)
    }

    private fun clearDisposables() {
        compositeDisposable.clear()
    }

    /**
     * Disposes everything added since the last stop. clear() rather than dispose() keeps the
     * container open, so subscriptions added after a restart are tracked again.
     */
    override fun onStop() {
        super.onStop()
        clearDisposables()
    }
}
