/*
 * Adapts TextWatcher to a single lambda, so a TextView can react only after its text has changed.
 */
package com.quatato.android.infrastructure.login

import android.text.Editable
import android.text.TextWatcher
import android.widget.TextView

private class AfterTextChange(private val comparison: (Editable) -> Unit) : TextWatcher {
    override fun afterTextChanged(s: Editable?) {
        // A null Editable is skipped, so the lambda always receives non-null text.
        s?.let {
            comparison(it)
        }
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
}

internal fun TextView.afterTextChanged(afterTextChange: (Editable) -> Unit) {
    addTextChangedListener(AfterTextChange(afterTextChange))
}
