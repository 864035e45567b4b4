package com.zalbetia.mxo.internal.designtime.dialog.ui

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.zalbetia.mxo.internal.ui.toSdkThemedContext

/**
 * The design time message dialog. The system code it shows arrives with a DialogShow action, whose
 * handler is not in the tree; the dialog shows the title and message it is given as arguments.
 */
internal class DesignTimeDialogFragment : DialogFragment() {
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        AlertDialog.Builder(requireContext().toSdkThemedContext())
            .setTitle(arguments?.getString(ARG_TITLE))
            .setMessage(arguments?.getString(ARG_MESSAGE))
            .setPositiveButton(android.R.string.ok) { _, _ -> dismiss() }
            .create()

    companion object {
        const val ARG_TITLE = "title"
        const val ARG_MESSAGE = "message"
    }
}
