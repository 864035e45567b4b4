package com.zalbetia.mxo.internal.ui.binding

import android.view.View

/**
 * The views of one SDK screen, made in code.
 */
internal interface ViewBinding {
    val root: View
}
