/*
 * Lists player event icons given as drawable resource ids, with one IconViewHolder per id, in the
 * order of playerEvents.
 */
package com.cylano.official.match_center.pages.teams

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.cylano.official.R

class PlayerEventAdapter : RecyclerView.Adapter<IconViewHolder>() {
    /**
     * Each assignment replaces the list and redraws all rows through notifyDataSetChanged, with no
     * diffing.
     */
    var playerEvents = emptyList<Int>()

        set(value) {
            field = value
            notifyDataSetChanged()
        }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): IconViewHolder {
        return IconViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.match_teams_player_events, parent, false)
        )
    }

    override fun getItemCount() = playerEvents.size

    override fun onBindViewHolder(viewHolder: IconViewHolder, position: Int) {
        // Each element is passed to setIcon as a drawable id.
        viewHolder.setIcon(playerEvents[position])
    }
}
