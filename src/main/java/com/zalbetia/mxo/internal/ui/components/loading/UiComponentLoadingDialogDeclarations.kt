/*
 * Returns a loading dialog for this context, or null when the context is null or a finishing
 * Activity.
 */
@file:JvmName("UiComponentLoadingDialogKt")

package com.zalbetia.mxo.internal.ui.components.loading

import android.app.Activity
import android.content.Context

internal fun <T : Context> T?.uiComponentLoadingDialog(): UiComponentLoadingDialog? {
    return if (this == null || (this as? Activity)?.isFinishing == true) null
    else UiComponentLoadingDialogImpl(this)
}
