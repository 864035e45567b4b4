package com.cylano.official.util.extensions

import android.content.Context
import androidx.core.app.ShareCompat

/**
 * Displays a Share dialog to the user with the specified [title] and [msg].
 */
fun Context.showShareDialog(title: String = "", msg: String) {
    // Always opens the system chooser rather than a default app, even when title is empty.
    startActivity(
        ShareCompat
            .IntentBuilder(this)
            .setType("text/plain")
            .setChooserTitle(title)
            .setText(msg)
            .createChooserIntent()
    )
}
