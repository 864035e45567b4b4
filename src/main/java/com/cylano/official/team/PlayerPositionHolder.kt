/*
 * Labels a squad section header: the header's position enum picks a localized plural string, which
 * goes to the binding's position variable.
 */
package com.cylano.official.team

import androidx.recyclerview.widget.RecyclerView
import com.cylano.official.R
import com.cylano.official.data.model.PositionEnum
import com.cylano.official.data.model.PositionHeader
import com.cylano.official.databinding.ItemPlayerPositionHeaderBinding

class PlayerPositionHolder(val binding: ItemPlayerPositionHeaderBinding) :
    RecyclerView.ViewHolder(binding.root) {
    fun bind(positionHeader: PositionHeader) {
        binding.position =
            when (positionHeader.position) {
                PositionEnum.GOALKEEPER -> binding.root.context.getString(R.string.squad_position_goalkeepers)
                PositionEnum.DEFENDER -> binding.root.context.getString(R.string.squad_position_defenders)
                PositionEnum.MIDFIELDER -> binding.root.context.getString(R.string.squad_position_midfielders)
                PositionEnum.FORWARD -> binding.root.context.getString(R.string.squad_position_forwards)
                // UNKNOWN leaves the header with an empty label; because this when is an
                // expression over the enum, any new constant must be handled here for the code to
                // compile.
                PositionEnum.UNKNOWN -> ""
            }
    }
}
