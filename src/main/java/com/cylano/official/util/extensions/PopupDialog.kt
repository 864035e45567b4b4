package com.cylano.official.util.extensions

import android.content.Context
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import com.google.android.material.dialog.MaterialAlertDialogBuilder

/**
 * A titled message dialog with a primary button and, when secondaryButtonAction is given, a
 * secondary one. Each button runs its action and closes the dialog; a dialog that is not
 * cancelable can be closed only by its buttons.
 */
fun showPopupDialog(
    context: Context,
    @StringRes title: Int,
    @StringRes buttonPrimary: Int,
    @StringRes buttonSecondary: Int,
    primaryButtonAction: () -> Unit,
    secondaryButtonAction: (() -> Unit)? = null,
    cancelable: Boolean,
    message: String?,
    @DrawableRes icon: Int? = null
): AlertDialog {
    val builder = MaterialAlertDialogBuilder(context)
        .setTitle(title)
        .setMessage(message)
        .setCancelable(cancelable)
        .setPositiveButton(buttonPrimary) { _, _ -> primaryButtonAction() }
    icon?.let { builder.setIcon(it) }
    secondaryButtonAction?.let { action ->
        builder.setNegativeButton(buttonSecondary) { _, _ -> action() }
    }
    return builder.show()
}
