package com.cylano.official.util.extensions

import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.CheckBox
import android.widget.Spinner
import androidx.annotation.ArrayRes
import androidx.annotation.LayoutRes

/**
 * Fills a drop-down with a string array, each entry shown in [itemLayout] (a TextView). When given,
 * [onItemSelected] gets the text of each entry chosen (also the first one, which the spinner selects
 * when filled); without it the selection is left to whoever listens (e.g. a data binding).
 */
fun Spinner.setup(@ArrayRes entries: Int, @LayoutRes itemLayout: Int, onItemSelected: ((String) -> Unit)? = null) {
    adapter = ArrayAdapter(context, itemLayout, resources.getStringArray(entries))
    onItemSelected?.let { callback ->
        onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>, view: View?, position: Int, id: Long) {
                callback(parent.getItemAtPosition(position).toString())
            }

            override fun onNothingSelected(parent: AdapterView<*>) {}
        }
    }
}

/**
 * [onCheckedChange] gets the box's state each time it is ticked or cleared.
 */
fun CheckBox.setup(onCheckedChange: (Boolean) -> Unit) {
    setOnCheckedChangeListener { _, isChecked -> onCheckedChange(isChecked) }
}
