package com.cylano.official.util.extensions

import com.google.android.material.snackbar.Snackbar

/**
 * Runs the optional lambda after the base onDismissed, whatever the dismissal event; with null it
 * only calls the base.
 */
class SnackbarDismissCallback internal constructor(private val dismissedCallback: (() -> Unit)?) :
    Snackbar.Callback() {
    override fun onDismissed(transientBottomBar: Snackbar?, event: Int) {
        super.onDismissed(transientBottomBar, event)
        dismissedCallback?.invoke()
    }
}
