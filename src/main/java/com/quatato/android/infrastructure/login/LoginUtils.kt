/*
 * Small view helpers for the login form: setting a view's width and reading input text, with a
 * null field treated as empty.
 */
package com.quatato.android.infrastructure.login

import android.view.View
import com.google.android.material.textfield.TextInputEditText

// Set the width of the view's layout params.
internal fun View.setWidth(width: Int) {
  layoutParams.width = width
}

internal fun TextInputEditText?.isNullOrEmpty():Boolean = (this == null || this.text.isNullOrEmpty())

internal fun TextInputEditText?.textOrEmpty():String = (this?.text?.toString() ?: "")
