/*
 * Ties a Snackbar to a lifecycle: pausing dismisses it, and destruction unregisters this observer
 * and detaches the given dismiss callback.
 */
package com.cylano.official.util.extensions

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.google.android.material.snackbar.Snackbar
import timber.log.Timber

class SnackbarLifecycleObserver internal constructor(
    private val snackbar: Snackbar,
    private val lifecycleOwner: LifecycleOwner,
    private val dismiss: SnackbarDismissCallback,
) : DefaultLifecycleObserver {

    override fun onPause(owner: LifecycleOwner) {
        super.onPause(owner)
        Timber.tag("~!").d("onPause: CALLED SNACKBAR")
        // Dismissing here fires the attached SnackbarDismissCallback while it is still registered.
        snackbar.dismiss()
    }

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        Timber.tag("~!").d("onDestroy: CALLED SNACKBAR")
        // Removing itself stops further lifecycle events from reaching this observer.
        lifecycleOwner.lifecycle.removeObserver(this)
        snackbar.removeCallback(dismiss)
    }
}
