/*
 * Flattens a map of competition names to team lists into one list of rows of three kinds. setData
 * rebuilds the list: each competition gets a header, then a label row, then its teams.
 * getItemViewType maps each entry to a layout id, which onCreateViewHolder uses to pick a holder.
 * Full-screen mode hides the header's button.
 */
package com.cylano.official.matches.adapters

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageButton
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.cylano.official.R
import com.cylano.official.data.model.Team
import com.cylano.official.data.model.TeamCompetition
import com.cylano.official.data.model.TeamCompetitionLabel
import com.cylano.official.data.model.TeamData
import com.cylano.official.databinding.ItemLeagueTableBinding
import com.cylano.official.databinding.ItemLeagueTableHeaderBinding
import com.cylano.official.util.extensions.inflateChild
import java.util.Locale

class LeagueTableAdapter(
    private val isFullScreenMode: Boolean,
    private val onFullScreenListener: (competition: TeamCompetition) -> Unit = {}
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

  private var teamData: MutableList<TeamData> = mutableListOf()

  init {
    setHasStableIds(true)
  }

  override fun getItemCount() = if (teamData.isEmpty()) 0 else teamData.size

  // Layout ids double as view types; any entry that is neither a header nor a label becomes a team
  // row.
  override fun getItemViewType(position: Int) = when (teamData[position]) {
    is TeamCompetition -> R.layout.item_league_table_header
    is TeamCompetitionLabel -> R.layout.item_league_table_label
    else -> R.layout.item_league_table
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
    return when (viewType) {
      R.layout.item_league_table_header -> {
        HeaderHolder(
            ItemLeagueTableHeaderBinding.inflate(LayoutInflater.from(parent.context), parent, false),
            onclickListener = onFullScreenListener
        ).apply {
          containerView.findViewById<ImageButton>(R.id.fullScreenButton).isVisible = !isFullScreenMode
        }
      }
      R.layout.item_league_table_label -> {
        EmptyHolder(
            parent.inflateChild(R.layout.item_league_table_label)
        )
      }
      else -> {
        TeamHolder(ItemLeagueTableBinding.inflate(LayoutInflater.from(parent.context), parent, false))
      }
    }
  }

  override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
    when (holder) {
      is HeaderHolder -> {
        holder.bind(teamData[position] as TeamCompetition)
      }
      is TeamHolder -> {
        val team = teamData[position] as Team
        // Locale.ROOT makes the lowercase match independent of the device locale; the short code
        // is compared case-sensitively.
        val name = team.name?.toLowerCase(Locale.ROOT)
        //Highlight Arsenal F.C
        holder.setHighlighted(name == "arsenal" || team.name == "ARS")
        holder.bind(team)
      }
    }
  }

  @SuppressLint("NotifyDataSetChanged")
  fun setData(data: Map<String, List<Team>>) {
    teamData.clear()
    // Example: {"League": [a, b]} gives header, label, a, b, which is four rows. A competition
    // mapped to null still gets its header and label.
    data.keys.forEach { competition ->
      teamData.add(TeamCompetition(competition))
      teamData.add(TeamCompetitionLabel)
      data[competition]?.let { teamData.addAll(it.toMutableList()) }
    }
    notifyDataSetChanged()
  }

  // Each id is the row's position; for example, the first team of the first competition sits at
  // index 2 and gets id 2.
  override fun getItemId(position: Int): Long {
    return position.toLong()
  }
}
