/*
 * Shows search results as rows that may each carry a collection header and a show-more button.
 * ListAdapter diffs each submitted list with DiffCallback, and onBindViewHolder passes each
 * SearchItemWithHeader to ViewHolder.bind. Bind chooses the visible widgets from the item's
 * collection: matches get a home/away badge, players get a flag and country, and videos, news and
 * around-the-club rows get a date. Row taps go to onItemClick, and the show-more button sends the
 * collection, a one-based offset and the collection total to onShowMoreClicked.
 */
package com.cylano.official.search

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.cylano.official.R
import com.cylano.official.data.model.ApiSearchCollection
import com.cylano.official.data.model.SearchItem
import com.cylano.official.data.model.SearchItemWithHeader
import com.cylano.official.databinding.ItemNotSearchingBinding
import com.cylano.official.util.extensions.getColorCompat
import com.cylano.official.util.extensions.setImageFromUrl

class NotSearchingAdapter(
    val onItemClick: (SearchItem) -> Unit,
    val onShowMoreClicked: (collection: ApiSearchCollection, startFrom: Int, totalItemsInCollection: Int) -> Unit,
) : ListAdapter<SearchItemWithHeader, NotSearchingAdapter.ViewHolder>(DiffCallback) {

    /**
     * Identity rests only on the image URL, so two rows with the same imgUrl, blank ones included,
     * count as one item whose contents are then compared.
     */
    companion object DiffCallback : DiffUtil.ItemCallback<SearchItemWithHeader>() {
        override fun areItemsTheSame(
            oldItem: SearchItemWithHeader,
            newItem: SearchItemWithHeader
        ): Boolean {
            return oldItem.item.imgUrl == newItem.item.imgUrl
        }

        override fun areContentsTheSame(
            oldItem: SearchItemWithHeader,
            newItem: SearchItemWithHeader
        ): Boolean {
            // When equals returns false, the row is rebound with the new value.
            return oldItem == newItem
        }
    }

    /**
     * Inner, so bind can read the adapter's itemCount and callbacks.
     */
    inner class ViewHolder(val binding: ItemNotSearchingBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(resultWithHeader: SearchItemWithHeader) {
            val item = resultWithHeader.item
            val context = binding.root.context
            // One-based position, used as the offset for loading more results
            val bindingAdapterPositionForLogic = bindingAdapterPosition + 1

            binding.apply {

                title.text = item.title
                subTitle.text = item.subtitle
                // A blank URL falls back to a bundled square placeholder.
                if (item.imgUrl.isNotBlank()) {
                    icon.setImageFromUrl(item.imgUrl)
                } else {
                    icon.setImageResource(R.drawable.audio_player_img_square)
                }

                subTitle.visibility = if (item.subtitle.isNotBlank()) View.VISIBLE else View.GONE
                val additionalInfo = item.additionalInfo
                // The badge needs both a match row and non-empty additional info; its text is
                // still set when it is hidden.
                homeOrAwayCard.visibility = if (
                    item.collection == ApiSearchCollection.MATCHES && !additionalInfo.isNullOrEmpty()
                ) View.VISIBLE else View.GONE
                homeOrAwayText.text = additionalInfo
                // Home fixtures are highlighted in red
                val isHomeMatch = additionalInfo?.startsWith("H") == true
                // A null or non-"H" value is shown in black.
                homeOrAwayText.setTextColor(
                    context.getColorCompat(
                        if (isHomeMatch) R.color.primaryRed else R.color.black
                    )
                )
                // Match icons fit inside the frame without cropping, and every other collection
                // fills and crops.
                icon.scaleType = if (item.collection == ApiSearchCollection.MATCHES) {
                    ImageView.ScaleType.CENTER_INSIDE
                } else {
                    ImageView.ScaleType.CENTER_CROP
                }
                // Player rows reuse the subtitle as the country label and additionalInfo as the
                // flag image URL.
                val isPlayers = item.collection == ApiSearchCollection.PLAYERS
                flagHolder.visibility = if (isPlayers) View.VISIBLE else View.GONE
                country.visibility = if (isPlayers) View.VISIBLE else View.GONE
                country.text = item.subtitle

                val showDate = item.collection == ApiSearchCollection.VIDEOS
                        || item.collection == ApiSearchCollection.NEWS
                        || item.collection == ApiSearchCollection.AROUND_THE_CLUB

                dateText.visibility = if (showDate) View.VISIBLE else View.GONE
                // INVISIBLE keeps the subtitle's space in the layout on player rows.
                subTitle.visibility = if (isPlayers) View.INVISIBLE else View.VISIBLE
                flag.setImageFromUrl(additionalInfo.toString())
                root.setOnClickListener {
                    onItemClick(item)
                }
                iconOfType.setImageResource(item.iconType)
                // Around-the-club rows drop the image card.
                imgCard.visibility =
                    if (item.collection != ApiSearchCollection.AROUND_THE_CLUB) View.VISIBLE else View.GONE
                dateText.text = item.date

                showMoreButton.visibility =
                    if (resultWithHeader.displayLoadMoreButton) View.VISIBLE else View.GONE
                // The header title and count are shown or hidden together, depending on whether a
                // header is present.
                val hasHeader = resultWithHeader.header != null
                header.visibility = if (hasHeader) View.VISIBLE else View.GONE
                header.text = resultWithHeader.header?.uiName ?: ""
                headerCount.text = " (${item.totalResultsInCollection.formatNumber()})"
                headerCount.visibility = if (hasHeader) View.VISIBLE else View.GONE
                // The spinner shows only on the final row of the whole list, and only while that
                // row is flagged as loading more.
                loadingMoreSpinner.visibility = if (
                    resultWithHeader.isLoadingMoreItems && bindingAdapterPositionForLogic == itemCount
                ) View.VISIBLE else View.GONE
                // startFrom is this row's one-based position, and a missing total is sent as 0.
                showMoreButton.setOnClickListener {
                    onShowMoreClicked.invoke(
                        item.collection,
                        bindingAdapterPositionForLogic,
                        item.totalResultsInCollection ?: 0
                    )
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            ItemNotSearchingBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(getItem(position))
    }
}
