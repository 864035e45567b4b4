package com.cylano.official.sports_talk.comments

import android.view.View

/**
 * Listens to clicks on a Snackbar's action button.
 * Invokes the provided action when the button is clicked.
 *
 * @property action The action to perform when the Snackbar button is clicked
 */
class SnackbarClickListener(private val action: () -> Unit) : (View) -> Unit {
    /**
     * The clicked view is ignored; the same action runs whatever view triggers it.
     */
    override fun invoke(v: View) {
        action()
    }
}
