/*
 * Renders search filter chips from a list of SearchFilter. DiffCallback matches chips by their
 * collection's apiName. Bind then colors each chip: only a chip that is both enabled and selected
 * gets a red stroke, white text and a tinted background. A card tap passes the SearchFilter to
 * onClick.
 */
package com.cylano.official.search

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.cylano.official.R
import com.cylano.official.data.model.ApiSearchCollection
import com.cylano.official.databinding.ItemSearchFilterBinding
import com.cylano.official.util.extensions.getColorCompat

class SearchFilterAdapter(
    private val onClick: (SearchFilter) -> Unit
) :
    ListAdapter<SearchFilter, SearchFilterAdapter.ViewHolder>(DiffCallback) {

    /**
     * Two filters whose collections share an apiName count as one chip whose contents changed.
     */
    companion object DiffCallback : DiffUtil.ItemCallback<SearchFilter>() {
        override fun areItemsTheSame(oldItem: SearchFilter, newItem: SearchFilter): Boolean {
            return oldItem.collection.apiName == newItem.collection.apiName
        }

        override fun areContentsTheSame(oldItem: SearchFilter, newItem: SearchFilter): Boolean {
            return oldItem == newItem
        }
    }

    /**
     * Gets onClick as its own parameter from onCreateViewHolder.
     */
    inner class ViewHolder(
        val binding: ItemSearchFilterBinding,
        val onClick: (SearchFilter) -> Unit
    ) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(item: SearchFilter) {
            binding.apply {
                val context = binding.root.context
                topic.text = item.title

                // A selected but disabled chip is drawn as unselected, with a black20 stroke and
                // black text on white.
                val realEnabled = item.isEnabled && item.isSelected
                val strokeColorRes = if (realEnabled) R.color.primaryRed else R.color.black20
                val textColorRes = if (realEnabled) R.color.white else R.color.black
                val backgroundColor = if (realEnabled) R.color.primaryRedA50 else R.color.white

                root.setStrokeColor(context.getColorCompat(strokeColorRes))
                icon.setImageResource(item.icon)
                // The TOP collection shows its label without an icon.
                icon.visibility = if (item.collection != ApiSearchCollection.TOP) View.VISIBLE else View.GONE
                // The icon takes the same tint as the label text.
                icon.setColorFilter(context.getColorCompat(textColorRes))
                card.setCardBackgroundColor(context.getColorCompat(backgroundColor))
                // On a disabled chip, the card is disabled and the icon and label are faded to a
                // third of full opacity.
                card.isEnabled = item.isEnabled
                topic.setTextColor(context.getColorCompat(textColorRes))
                card.setOnClickListener { onClick(item) }
                icon.alpha = if (item.isEnabled) 1f else 0.33f
                topic.alpha = if (item.isEnabled) 1f else 0.33f

            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            ItemSearchFilterBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            ),
            onClick
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(getItem(position))
    }
}
