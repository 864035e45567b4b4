/*
 * Shows a competition name as a section header and passes full-screen button taps, with that
 * competition, to the callback given at construction. containerView exposes the root so the
 * adapter can look up child views.
 */
package com.cylano.official.matches.adapters

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.cylano.official.data.model.TeamCompetition
import com.cylano.official.databinding.ItemLeagueTableHeaderBinding
import kotlinx.android.extensions.LayoutContainer

class HeaderHolder(
    val binding: ItemLeagueTableHeaderBinding,
    val onclickListener: (competition: TeamCompetition) -> Unit
) : RecyclerView.ViewHolder(binding.root),
    LayoutContainer {

  override val containerView: ConstraintLayout = binding.root

  fun bind(team: TeamCompetition) {
    with(binding) {
      itemLeagueTableHeader.text = team.competition
      fullScreenButton.setOnClickListener { onclickListener(team) }
    }
  }
}
