/*
 * Displays search results in a RecyclerView list, one row per SearchItemPlus wrapper. The
 * ListAdapter compares submitted lists through the companion DiffCallback and creates a row
 * binding for each holder. bind then decides which row widgets show, based on the item's
 * collection. Tapping a row passes the wrapped SearchItem to onClick. The last row can offer a
 * load-more button, whose click reports a position to onShowMoreClick, and the wrapper's flags
 * control that button and a loading spinner.
 */
package com.cylano.official.search

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.cylano.official.R
import com.cylano.official.data.model.ApiSearchCollection
import com.cylano.official.data.model.SearchItem
import com.cylano.official.data.model.SearchItemPlus
import com.cylano.official.databinding.ItemSearchResultBinding
import com.cylano.official.util.extensions.getColorCompat
import com.cylano.official.util.extensions.setImageFromUrl

/**
 * Both callbacks come from the owner: onClick receives the unwrapped SearchItem of a tapped row,
 * and onShowMoreClick receives the index just past the tapped row.
 */
class SearchResultAdapter(
    private val onClick: (SearchItem) -> Unit,
    private val onShowMoreClick: (Int) -> Unit
) : ListAdapter<SearchItemPlus, SearchResultAdapter.ViewHolder>(DiffCallback) {

    inner class ViewHolder(val binding: ItemSearchResultBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(searchItemPlus: SearchItemPlus) = with(binding) {
            val item = searchItemPlus.item

            title.text = item.title
            subTitle.text = item.subtitle
            // A blank URL, including an empty one, falls back to the bundled square placeholder
            // image.
            if (item.imgUrl.isNotBlank()) {
                icon.setImageFromUrl(item.imgUrl)
            } else {
                icon.setImageResource(R.drawable.audio_player_img_square)
            }
            homeOrAwayCard.isVisible = item.collection == ApiSearchCollection.MATCHES && !item.additionalInfo.isNullOrEmpty()
            homeOrAwayText.text = item.additionalInfo
            // The colour is set even when the card is hidden: red when additionalInfo starts with
            // "H", and black otherwise or when it is null.
            homeOrAwayText.setTextColor(root.context.getColorCompat(if (item.additionalInfo?.startsWith("H") == true) R.color.primaryRed else R.color.black))

            icon.scaleType = if (item.collection == ApiSearchCollection.MATCHES) ImageView.ScaleType.CENTER_INSIDE else ImageView.ScaleType.CENTER_CROP
            imgCard.isVisible = item.collection != ApiSearchCollection.AROUND_THE_CLUB
            flagHolder.isVisible = item.collection == ApiSearchCollection.PLAYERS
            country.isVisible = item.collection == ApiSearchCollection.PLAYERS
            country.text = item.subtitle
            dateText.isVisible = item.collection == ApiSearchCollection.VIDEOS || item.collection == ApiSearchCollection.NEWS || item.collection == ApiSearchCollection.AROUND_THE_CLUB
            // INVISIBLE rather than GONE keeps the subtitle's space for players, whose subtitle is
            // shown in the country view instead.
            subTitle.isInvisible = item.collection == ApiSearchCollection.PLAYERS
            root.setOnClickListener { onClick(item) }
            flag.setImageFromUrl(item.additionalInfo.toString())
            iconOfType.setImageResource(item.iconType)
            dateText.text = item.date

            // The load-more button only appears on the last row of the list
            val showLoadMore = bindingAdapterPosition + 1 == itemCount && searchItemPlus.showLoadMoreButton
            showMoreButton.isVisible = showLoadMore
            // The position is read at click time, so on a ten-row list the last row passes 10, the
            // current item count.
            showMoreButton.setOnClickListener { onShowMoreClick(bindingAdapterPosition + 1) }
            loadingMoreSpinner.isVisible = searchItemPlus.isLoadingMoreItems
        }
    }

    /**
     * Items count as the same row when both image URL and title match, and content changes are
     * then judged by SearchItemPlus equality.
     */
    companion object DiffCallback : DiffUtil.ItemCallback<SearchItemPlus>() {
        override fun areItemsTheSame(
            oldItem: SearchItemPlus,
            newItem: SearchItemPlus
        ): Boolean {
            return oldItem.item.imgUrl == newItem.item.imgUrl && oldItem.item.title == newItem.item.title
        }

        override fun areContentsTheSame(
            oldItem: SearchItemPlus,
            newItem: SearchItemPlus
        ): Boolean {
            return oldItem == newItem
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemSearchResultBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item)
    }
}
