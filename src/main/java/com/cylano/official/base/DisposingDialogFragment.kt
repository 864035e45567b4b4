package com.cylano.official.base

import androidx.lifecycle.ViewModelProvider
import com.cylano.official.global.ArsenalApplication
import dagger.android.support.DaggerDialogFragment
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

abstract class DisposingDialogFragment : DaggerDialogFragment() {

    private val compositeDisposable by lazy { CompositeDisposable() }

    /**
     * Lazy creates a new delegated property.
     * In this case this is delegated to getViewModelFactory
     * In other words viewModelFactory = getViewModelFactory()
     * At a later date whenever viewModelFactory is accessed we return the cached result from getViewModelFactory().
     * Also note we have the "by lazy {}" block. By default lazy is evaluated just the first time it is accessed.
     */
    val viewModelFactory: ViewModelProvider.Factory by lazy {
        (requireContext().applicationContext as ArsenalApplication).viewModelFactory
    }

    /**
     * Anything added here ends at the next onStop and must be subscribed again after restart if
     * still needed.
     */
    protected fun add(disposable: Disposable) {
        compositeDisposable.add(disposable)
    }

    private fun clearDisposables() {
        compositeDisposable.clear()
    }

    /**
     * Disposes all added subscriptions whenever the dialog stops. clear() leaves the container
     * reusable, so additions after the dialog restarts are still tracked.
     */
    override fun onStop() {
        super.onStop()
        clearDisposables()
    }
}
