/*
 * Shows injured players in a RecyclerView. setData swaps the whole list and redraws every row.
 * onBindViewHolder fills a row through InjuredPlayerHolder and sets a tap listener that reports
 * the row's player to playerClickCallback. The holder hides its date lines when the player has no
 * injury or the date counts as epoch.
 */
package com.cylano.official.team

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.cylano.official.data.model.Player
import com.cylano.official.databinding.ItemInjuredPlayerBinding
import com.cylano.official.util.extensions.formatToString
import com.cylano.official.util.extensions.isEpoch
import com.cylano.official.util.extensions.loadImage
import com.cylano.official.util.extensions.setHtml
import kotlinx.android.extensions.LayoutContainer

class InjuriesAdapter(
    val playerClickCallback: (Player) -> Unit,
    val lastFixtureClickCallback: (Player) -> Unit
) : RecyclerView.Adapter<InjuriesAdapter.InjuredPlayerHolder>() {

    /**
     * Starts empty, so getItemCount is zero before the first setData.
     */
    private var playerData: List<Player> = listOf()

    override fun getItemCount() = playerData.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): InjuredPlayerHolder {
        val binding = ItemInjuredPlayerBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return InjuredPlayerHolder(binding)
    }

    override fun onBindViewHolder(holder: InjuredPlayerHolder, position: Int) {
        holder.bind(playerData[position])

        // The lambda keeps the position seen at bind time and reads playerData only when the row
        // is tapped.
        holder.itemView.setOnClickListener {
            playerClickCallback(playerData[position])
        }
    }

    /**
     * Keeps the given list reference rather than a copy, and triggers a full redraw instead of
     * per-item updates.
     */
    fun setData(data: List<Player>) {
        this.playerData = data
        notifyDataSetChanged()
    }

    fun isAdapterEmpty() = playerData.isEmpty()

    class InjuredPlayerHolder(val binding: ItemInjuredPlayerBinding) : RecyclerView.ViewHolder(binding.root), LayoutContainer {
        fun bind(_player: Player) {
            binding.player = _player
            binding.injuryImagePlayer.loadImage(_player.imageUrl)

            // A player with no injury passes an empty string to setHtml rather than null.
            binding.injuryTextInfo.setHtml(_player.injury?.injuryDetail.orEmpty())

            if (_player.injury != null && !_player.injury!!.lastUpdated.isEpoch()) {
                binding.injuryTextLastUpdated.visibility = View.VISIBLE
                binding.injuryTextLastUpdated.text = _player.injury!!.lastUpdated.formatToString()
            } else {
                binding.injuryTextLastUpdated.visibility = View.GONE
            }

            // The date and result lines show or hide together; only the date text is set here.
            if (_player.injury != null && !_player.injury!!.injuryLastPlayedDate.isEpoch()) {
                binding.injuryTextLastGameDate.visibility = View.VISIBLE
                binding.injuryTextLastGameResult.visibility = View.VISIBLE
                binding.injuryTextLastGameDate.text = _player.injury!!.injuryLastPlayedDate.formatToString()
            } else {
                binding.injuryTextLastGameDate.visibility = View.GONE
                binding.injuryTextLastGameResult.visibility = View.GONE
            }
        }

        override val containerView: View?
            get() = binding.root
    }
}
