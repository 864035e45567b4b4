/*
 * Spinner adapter over a list of strings. The closed spinner shows the header label above the
 * current item, or only the item when the header is empty. The open list shows one plain row per
 * item. Both paths inflate a new row view on every call.
 */
package com.cylano.official.custom_views

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView
import com.cylano.official.R

class HeaderSpinnerAdapter(context: Context, private val header: String = "", private val items: List<String>) :
    ArrayAdapter<SpinnerData>(context, 0) {
    private val inflater: LayoutInflater = LayoutInflater.from(context)

    override fun getCount(): Int = items.size

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        // With header "Size" and items ["S","M"] at position 1, the closed spinner shows "Size"
        // over "M". With header "", it shows only "M".
        return if (header.isNotEmpty()) {
            createItemView(position, parent)
        } else {
            createDropDownView(position, parent)
        }
    }

    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
        return createDropDownView(position, parent)
    }

    private fun createItemView(position: Int, parent: ViewGroup): View {
        val view = inflater.inflate(R.layout.dropdown_header_item, parent, false)

        // The nullable cast means a layout without this id leaves the text unset instead of
        // crashing.
        val headerTextView = view.findViewById(R.id.dropdownHeader) as TextView?
        headerTextView?.apply {
            text = header
        }

        val selectionTextView = view.findViewById(R.id.dropdownSelection) as TextView?
        selectionTextView?.apply {
            text = items[position]
        }

        return view
    }

    private fun createDropDownView(position: Int, parent: ViewGroup): View {
        val view = inflater.inflate(R.layout.dropdown_item, parent, false)

        val dropDownTextView = view.findViewById(R.id.dropdownItem) as TextView?
        dropDownTextView?.apply {
            text = items[position]
        }

        return view
    }
}
