package com.zalbetia.mxo.internal.ui.components.loading

import android.content.Context

/**
 * The SDK's loading dialog.
 */
internal class UiComponentLoadingDialogImpl(context: Context) : UiComponentLoadingDialog(context)
