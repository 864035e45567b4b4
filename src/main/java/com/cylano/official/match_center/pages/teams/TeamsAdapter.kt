/*
 * Renders a match team sheet as one flat RecyclerView list in which title headers, substitute
 * headers and players each get their own row layout. getItemViewType turns each item's runtime
 * type into a layout resource id, onCreateViewHolder inflates the matching holder from that id,
 * and onBindViewHolder casts the holder back to fill it in. Player rows host a nested horizontal
 * list of event icons built from goals and cards and ordered by minute, and they show a
 * substitution time when one is set. setData must run before updateData, because updateData
 * refills the list that setData creates.
 */
package com.cylano.official.match_center.pages.teams

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.cylano.official.R
import com.cylano.official.data.model.MatchPlayer
import com.cylano.official.data.model.TeamsListItem
import com.cylano.official.data.model.TeamsListSubsHeader
import com.cylano.official.data.model.TeamsListTitleHeader
import com.cylano.official.databinding.ItemTeamsMemberBinding
import com.cylano.official.util.extensions.createLinearLayoutManager
import com.cylano.official.util.extensions.gone
import com.cylano.official.util.extensions.openWebsite
import com.cylano.official.util.extensions.setImageFromUrl
import com.cylano.official.util.extensions.visible

import kotlinx.android.extensions.LayoutContainer

class TeamsAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Stays uninitialized until setData runs, and getItemCount reports zero until then.
     */
    private lateinit var teamData: MutableList<TeamsListItem>

    /**
     * Copies the data into a new mutable list, so updateData can clear and refill it without
     * touching the caller's list; neither method calls any notify method on the adapter.
     */
    fun setData(data: List<TeamsListItem>) {
        teamData = data.toMutableList()
    }

    /**
     * Throws if setData has not run yet, because reading an uninitialized lateinit property fails.
     */
    fun updateData(data: List<TeamsListItem>) {
        teamData.clear()
        teamData.addAll(data)
    }

    override fun getItemCount() = if (::teamData.isInitialized) teamData.size else 0

    /**
     * Uses the layout resource id itself as the view type, so onCreateViewHolder can switch on it
     * directly; any item that is neither header kind gets a member row.
     */
    override fun getItemViewType(position: Int): Int {
        return when {
            teamData[position] is TeamsListTitleHeader -> R.layout.item_teams_header

            teamData[position] is TeamsListSubsHeader -> R.layout.item_teams_subs_header

            else -> R.layout.item_teams_member
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            R.layout.item_teams_header -> TitleHeaderViewHolder(
                LayoutInflater.from(parent.context).inflate(
                    R.layout.item_teams_header,
                    parent,
                    false
                )
            )

            R.layout.item_teams_subs_header -> SubstituteHeaderViewHolder(
                LayoutInflater.from(parent.context).inflate(
                    R.layout.item_teams_subs_header,
                    parent,
                    false
                )
            )

            else -> {
                TeamMemberViewHolder(
                    ItemTeamsMemberBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                )
            }
        }
    }

    /**
     * Each branch uses a safe cast, so a holder of the wrong kind is left unbound instead of
     * throwing, and an item that is neither a header nor a MatchPlayer gets a member row with
     * nothing bound.
     */
    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        val item = teamData[position]

        when {
            item is TeamsListTitleHeader -> (viewHolder as? TitleHeaderViewHolder)?.apply {
                teamHeaderTitle.text = item.header
            }

            item is TeamsListSubsHeader -> (viewHolder as? SubstituteHeaderViewHolder)?.apply {
                subsHeaderTitle.text = item.header
            }

            item is MatchPlayer -> (viewHolder as? TeamMemberViewHolder)?.bind(item)
        }
    }

    class TitleHeaderViewHolder(override val containerView: View) :
        RecyclerView.ViewHolder(containerView), LayoutContainer {
        val teamHeaderTitle = itemView.findViewById<View>(R.id.teamHeaderTitle) as TextView
    }

    class SubstituteHeaderViewHolder(override val containerView: View) :
        RecyclerView.ViewHolder(containerView), LayoutContainer {
        val subsHeaderTitle = itemView.findViewById<View>(R.id.subsHeaderTitle) as TextView
    }

    inner class TeamMemberViewHolder(val binding: ItemTeamsMemberBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * Each player row owns one event adapter, created with the holder and reused on every
         * bind.
         */
        val adapter = PlayerEventAdapter()

        init {
            binding.playerEventsRecyclerView.createLinearLayoutManager(RecyclerView.HORIZONTAL)
            binding.playerEventsRecyclerView.adapter = adapter
        }

        fun bind(player: MatchPlayer) {
            binding.teamMemberName.text = player.name.trim()

            // The avatar is made visible again on each bind because the image error callback below
            // hides it and holders are recycled between players.
            binding.teamPlayerAvatar.visibility = View.VISIBLE
            binding.playerProfile.setImageFromUrl(player.playerProfile?.image ?: "", onError = { _, _ ->
                binding.teamPlayerAvatar.visibility = View.GONE
            })

            // Opens the profile page only when the player has a profile URL; otherwise the tap
            // does nothing.
            binding.teamPlayerAvatar.setOnClickListener {
                player.playerProfile?.url?.let {
                    binding.root.context.openWebsite(it)
                }
            }

            binding.teamMemberNumber.text = player.number
            adapter.playerEvents = createEventList(player)
            binding.playerEventsRecyclerView.adapter

            // For example, subOn "46" with a blank subOff shows 46, subOn "46" with subOff "80"
            // shows 80, and both blank hides the switch view.
            val substitutionTime: String = when {
                player.subOnTime.isNotBlank() -> player.subOnTime
                else -> ""
            }

            // The sub-off time takes priority over the sub-on time
            val substitutionTimeFinal = when {
                player.subOffTime.isNotBlank() -> player.subOffTime
                else -> substitutionTime
            }

            if (substitutionTimeFinal.isNotBlank()) {
                binding.memberSwitch.visible()
                binding.switchTime.text = substitutionTimeFinal
            } else {
                binding.memberSwitch.gone()
            }
        }

        /**
         * Pairs each goal and card with its minute; a card that is neither yellow nor second
         * yellow is drawn as red.
         */
        private fun createEventList(player: MatchPlayer): List<Int> {
            val eventList = mutableListOf<Pair<Int, String>>()

            player.goalsScored.goals.forEach {
                eventList.add(R.drawable.ic_football_black to it.minutes)
            }

            player.cardList.cards.forEach {
                val pair =
                    if (it.isYellowCard()) R.drawable.ic_card_yellow to it.minuteOfCard
                    else if (it.isSecondYellowCard())
                        R.drawable.ic_card_red_yellow to it.minuteOfCard
                    else R.drawable.ic_card_red to it.minuteOfCard
                eventList.add(pair)
            }

            // Order the event icons by the minute they happened
            if (eventList.size > 1) {
                // Minutes are parsed with toInt, so a minute that is not a plain integer throws.
                // As an example, a goal at "70" and a yellow card at "12" come out as yellow then
                // football, and equal minutes keep their insertion order because sortBy is stable.
                eventList.sortBy { it.second.toInt() }
            }

            // Only the drawable ids are passed to the event adapter, and the minutes are dropped
            // once the order is set.
            return eventList.map { it.first }
        }
    }
}
