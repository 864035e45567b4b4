/*
 * A sealed action type for the design time dialog state; the one shown here asks for the dialog to
 * be shown.
 */
package com.zalbetia.mxo.internal.designtime.dialog.state

import com.zalbetia.mxo.internal.logging.SystemCode

internal sealed class DialogAction {
    /**
     * Every field is optional and defaults to null: an error code or throwable to show, and
     * callbacks for the positive and negative actions.
     */
    data class DialogShow(
        val systemCode: SystemCode? = null,
        val throwable: Throwable? = null,
        val onPositiveAction: (() -> Unit)? = null,
        val onNegativeAction: (() -> Unit)? = null
    ) : DialogAction()
}
