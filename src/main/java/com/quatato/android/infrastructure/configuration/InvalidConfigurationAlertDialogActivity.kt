/*
 * Shows a blocking alert when the SDK configuration is not usable. On each start it reads the
 * current store state and picks either the missing-parameters or the invalid-parameters title and
 * message. Dismissing the dialog finishes the activity and dispatches
 * CloseInvalidConfigurationMessage to the store. Destroying the activity, or pressing back, tears
 * the dialog down through the held reference.
 */
package com.quatato.android.infrastructure.configuration

import androidx.appcompat.app.AppCompatActivity
import com.quatato.OneInternalProvider
import com.quatato.R
import com.quatato.android.infrastructure.features.pokerchip.PokerchipAction
import com.quatato.android.state.QuatatoState
import com.quatato.sdk.logging.Logger
import com.quatato.sdk.state.Store
import com.quatato.utils.OneAlertDialog

/**
 * Shows an invalid configuration alert dialog on Android with an OK
 * button to dismiss it. There are two unique messages based on whether
 * initialization parameters are missing or invalid.
 */
internal class InvalidConfigurationAlertDialogActivity : AppCompatActivity() {

    private val store: Store<QuatatoState> by lazy { OneInternalProvider.getStateStore() }

    private val logger: Logger by lazy { OneInternalProvider.getLogger() }

    /**
     * Held so that onDestroy and onBackPressed can destroy it. It stays null if onStart has not
     * run or threw before the dialog was built.
     */
    private var dialog: OneAlertDialog? = null

    override fun onStart() {
        super.onStart()
        try {
            val okButtonLabel = resources.getString(R.string.th_button_ok)
            // Re-read on every onStart from the current state. True selects the missing-parameters
            // strings; any other invalid case gets the generic invalid-parameters strings.
            val hasMissingParameters = hasMissingParameters(store.state)
            val (title, message) = if (hasMissingParameters) {
                val title = resources.getString(R.string.th_missing_initialization_parameters_title)
                val message = resources.getString(R.string.th_missing_initialization_parameters_message)
                title to message
            } else {
                val title = resources.getString(R.string.th_invalid_initialization_parameters_title)
                val message = resources.getString(R.string.th_invalid_initialization_parameters_message)
                title to message
            }
            dialog = OneAlertDialog(title, message, okButtonLabel, "").apply {
                setFinishOnTouchOutside(false)
                setOnDismissListener {
                    // Guards against calling finish a second time when the activity is already
                    // finishing.
                    if (!isFinishing) {
                        finish()
                    }
                    // Dispatched on every dismissal, whether or not finish was called just above.
                    store.dispatch(PokerchipAction.CloseInvalidConfigurationMessage)
                }
            }
            (dialog as OneAlertDialog).show(this)
        } catch (exception: Exception) {
            // A failure while loading strings or showing the dialog is only logged, so the
            // activity can remain open with no dialog.
            logger.error(exception)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        dialog?.destroy()
    }

    override fun onBackPressed() {
        super.onBackPressed()
        dialog?.destroy()
    }
}
