/*
 * Turns a click on a text span into a call to the supplied lambda, whatever view was clicked.
 */
package com.cylano.official.util.extensions

import android.text.style.ClickableSpan
import android.view.View

class CallbackClickableSpan(private val callback: () -> Unit) : ClickableSpan() {
    override fun onClick(widget: View) {
        callback()
    }
}
