/*
 * Renders a mixed squad list of position headers and players with two holder types. The view type
 * is the layout resource id, so getItemViewType and onCreateViewHolder must use the same ids.
 * setData swaps the whole list and redraws every row.
 */
package com.cylano.official.team

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.cylano.official.R
import com.cylano.official.data.model.Player
import com.cylano.official.data.model.PositionHeader
import com.cylano.official.data.model.SquadItem
import com.cylano.official.databinding.ItemFirstTeamPlayerBinding
import com.cylano.official.databinding.ItemPlayerPositionHeaderBinding

class FirstTeamPlayerAdapter(val playerClickCallback: (player: Player) -> Unit)
    : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private var playerData = listOf<SquadItem>()
    override fun getItemCount() = playerData.count()

    /**
     * Any item that is not a PositionHeader gets the player layout.
     */
    override fun getItemViewType(position: Int) =
        if (playerData[position] is PositionHeader) R.layout.item_player_position_header else R.layout.item_first_team_player

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ) = when (viewType) {
        R.layout.item_player_position_header -> {
            PlayerPositionHolder(
                ItemPlayerPositionHeaderBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
        }
        else -> {
            // Every view type other than the header layout gets a player holder.
            FirstTeamPlayerHolder(
                ItemFirstTeamPlayerBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
        }
    }

    /**
     * A row is bound only when the holder type matches the item type, so a holder for one type
     * never receives the other item type.
     */
    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
    ) = if (holder is FirstTeamPlayerHolder && playerData[position] is Player) {
        holder.bind(playerData[position] as Player)
        // The listener is set again on each bind, so a recycled holder does not keep a listener
        // from its previous row.
        holder.itemView.setOnClickListener {
            playerClickCallback(playerData[position] as Player)
        }
    } else if (holder is PlayerPositionHolder && playerData[position] is PositionHeader) {
        holder.bind(playerData[position] as PositionHeader)
    } else {
    }

    fun setData(data: List<SquadItem>) {
        playerData = data
        // notifyDataSetChanged redraws every row without item animations, because there is no
        // diffing.
        notifyDataSetChanged()
    }

    /**
     * The fragment uses this check to choose how to handle a load error.
     */
    fun isAdapterEmpty() = playerData.isEmpty()
}
