package com.zalbetia.mxo.internal.ui.components.loading

import android.app.Activity
import android.content.Context
import android.widget.ProgressBar
import androidx.appcompat.app.AlertDialog
import com.zalbetia.mxo.internal.logging.Logger
import com.zalbetia.mxo.internal.ui.R
import com.zalbetia.mxo.internal.ui.getLogger
import com.zalbetia.mxo.internal.ui.toSdkThemedContext
import com.zalbetia.mxo.internal.ui.components.UiComponent

/*
 * UiComponentLoadingDialog is an internal SDK component.
 */
internal abstract class UiComponentLoadingDialog protected constructor(private val context: Context) : UiComponent {
    /*
     * Initialize logger
     */
    private val logger: Logger = context.getLogger()
    private var alertDialog: AlertDialog? = null

    /**
     * Not cancelable, so back press and outside taps cannot dismiss it; only hide() or destroy()
     * do.
     */
    init {
        alertDialog = AlertDialog.Builder(context.toSdkThemedContext(), R.style.QuatatoAlert)
            .setView(ProgressBar(context.toSdkThemedContext(), null, 0, R.style.QuatatoProgressBar))
            .setCancelable(false)
            .create()
    }

    // Read from the dialog on each call; false once destroyed
    val isShowing get() = alertDialog?.isShowing ?: false

    open fun show() {
        // show AlertDialog if not finishing
        val activity = context as? Activity
        // Shows unless the dialog was made for an Activity that is finishing; any other context
        // shows.
        if (activity?.isFinishing != true) alertDialog?.show()
    }

    open fun hide() {
        alertDialog?.dismiss()
    }

    override fun destroy() {
        // A failing dismiss is logged rather than thrown.
        try {
            alertDialog?.dismiss()
        } catch (e: Throwable) {
            logger.error(e)
        } finally {
            // Cleared even when dismiss fails, so later show() and hide() calls do nothing.
            alertDialog = null
        }
    }
}
