/*
 * Base fragment that inflates the given layout, gathers Rx subscriptions through add and disposes
 * all of them in onStop, and exposes the application's ViewModel factory.
 */
package com.cylano.official.base

import androidx.lifecycle.ViewModelProvider
import com.cylano.official.global.ArsenalApplication
import dagger.android.support.DaggerFragment
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

abstract class DisposingFragment(layout: Int) : DaggerFragment(layout) {

    private val compositeDisposable by lazy { CompositeDisposable() }
    /**
     * Only read this after the fragment is attached, because requireContext throws before that.
     */
    val viewModelFactory: ViewModelProvider.Factory by lazy {
        (requireContext().applicationContext as ArsenalApplication).viewModelFactory
    }

    protected fun add(disposable: Disposable) {
        compositeDisposable.add(disposable)
    }

    override fun onStop() {
        super.onStop()
        compositeDisposable.clear()
    }
}
