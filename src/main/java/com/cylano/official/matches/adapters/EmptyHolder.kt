/*
 * Plain holder for rows whose view needs no data binding.
 */
package com.cylano.official.matches.adapters

import android.view.View
import androidx.recyclerview.widget.RecyclerView

class EmptyHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
