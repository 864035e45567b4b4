/*
 * Shows a list of chants in a RecyclerView and reports taps back to the caller. ListAdapter diffs
 * each submitted list with chantDiff. onCreateViewHolder inflates one row binding for each holder.
 * onBindViewHolder passes the chant, its position and the click callback to the holder's bind.
 */
package com.cylano.official.chants

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.cylano.official.data.model.Chant
import com.cylano.official.databinding.ItemChantBinding
import kotlinx.android.extensions.LayoutContainer

val chantDiff = object : DiffUtil.ItemCallback<Chant>() {
    override fun areItemsTheSame(oldItem: Chant, newItem: Chant): Boolean {
        // Rows are matched by title alone. Two chants with the same title count as one item, and a
        // retitled chant is treated as removed and reinserted.
        return oldItem.title == newItem.title
    }

    override fun areContentsTheSame(oldItem: Chant, newItem: Chant): Boolean {
        return oldItem == newItem
    }
}

class ChantsAdapter(val onChantClicked: (Chant) -> (Unit)) :
        ListAdapter<Chant, RecyclerView.ViewHolder>(chantDiff) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding =
                ItemChantBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ChantItemViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only ever returns ChantItemViewHolder.
        val viewHolder = holder as ChantItemViewHolder
        val chant = getItem(position)
        viewHolder.bind(chant, position, onChantClicked)
    }

    class ChantItemViewHolder(val binding: ItemChantBinding) :
            RecyclerView.ViewHolder(binding.root), LayoutContainer {
        override val containerView: View = binding.root

        fun bind(chant: Chant, position: Int, onChantClicked: (Chant) -> (Unit)) {
            binding.run {
                // Shows the zero-based adapter position, so the first row reads 0.
                chantNumber.text = position.toString()
                chantTitle.text = chant.title
                root.setOnClickListener { onChantClicked.invoke(chant) }
            }
        }
    }
}
