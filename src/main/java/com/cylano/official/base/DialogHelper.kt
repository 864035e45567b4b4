/*
 * Shows an alert with the given message, a retry button that runs the callback and a cancel button
 * that only dismisses; a null or empty message shows nothing.
 */
package com.cylano.official.base

import android.content.Context
import androidx.appcompat.app.AlertDialog
import com.cylano.official.R

object DialogHelper {

    fun createDialog(
        context: Context,
        errorMessage: String?,
        callback: () -> Unit = {}
    ) {

        if (errorMessage.isNullOrEmpty()) {
            return
        }
        AlertDialog.Builder(context).setMessage(errorMessage)
            .setPositiveButton(R.string.retry) { _, _ ->
                callback()
            }.setNegativeButton(android.R.string.cancel) { _, _ ->
            }.create().show()
    }

}
