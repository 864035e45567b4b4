/*
 * Shows the two line-ups of a live match in a bottom sheet. A MatchLive passed to newInstance is
 * stored in the arguments and read back in onViewCreated. combineTeamsData then turns it into one
 * list of headers and players, which onStart hands to a TeamsAdapter. If the fragment is created
 * without newInstance, matchLive stays null and the list stays empty.
 */
package com.cylano.official.pay_per_view.live

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.cylano.official.R
import com.cylano.official.data.model.MatchLive
import com.cylano.official.data.model.TeamsListItem
import com.cylano.official.data.model.TeamsListSubsHeader
import com.cylano.official.data.model.TeamsListTitleHeader
import com.cylano.official.databinding.FragmentPpvTeamsBinding
import com.cylano.official.match_center.pages.teams.TeamsAdapter
import com.cylano.official.util.extensions.viewBinding
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class PayPerViewTeamsFragment : Hilt_PayPerViewTeamsFragment() {

    private val binding: FragmentPpvTeamsBinding by viewBinding { FragmentPpvTeamsBinding.bind(it) }
    private val adapter: TeamsAdapter by lazy { TeamsAdapter() }
    /**
     * Stays null when no argument was set, and onStart then leaves the adapter without data.
     */
    private var matchLive: MatchLive? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_ppv_teams, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The key must match the one written in newInstance. onViewCreated runs before onStart, so
        // matchLive is ready when the list is built.
        matchLive = arguments?.getParcelable("MATCH_LIVE_KEY")
        binding.teamRecyclerView.setHasFixedSize(true)
        binding.teamRecyclerView.adapter = adapter
        binding.closeButton.setOnClickListener { dismiss() }
    }

    override fun onStart() {
        super.onStart()
        // Show the bottom sheet fully expanded
        (dialog as? BottomSheetDialog)?.behavior?.state = BottomSheetBehavior.STATE_EXPANDED
        // The list is rebuilt on every start, so coming back to the sheet replaces the adapter's
        // data with a fresh list from the same MatchLive.
        matchLive?.let { result ->
            val teamsList = combineTeamsData(matchLive = result)
            adapter.setData(data = teamsList)
            // The whole adapter is refreshed because the entire list is replaced at once.
            adapter.notifyDataSetChanged()
        }
    }

    /**
     * Builds four sections in a fixed order: the first side's title, its starters, a substitutes
     * header and its subs, then the same four for the opposition. A null link in any chain skips
     * only that group's players, and every header is still added. With 11 starters and 7 subs per
     * side, the list holds 4 headers plus 36 players, 40 items in all.
     */
    private fun combineTeamsData(matchLive: MatchLive): List<TeamsListItem> {
        val arsenalTitle = getString(R.string.arsenal)
        val substitutesTitle = getString(R.string.teams_substitutes)
        val teamsList = mutableListOf<TeamsListItem>()
        val oppositionName = matchLive.liveTeams?.opposition?.name ?: ""

        teamsList.add(TeamsListTitleHeader(header = arsenalTitle))
        // Players are added as they are, so each one is itself a TeamsListItem alongside the
        // header types.
        matchLive.liveTeams?.arsenal?.onThePitch?.players?.forEach { teamsList.add(it) }

        teamsList.add(TeamsListSubsHeader(header = substitutesTitle))
        matchLive.liveTeams?.arsenal?.subs?.players?.forEach { teamsList.add(it) }

        teamsList.add(TeamsListTitleHeader(header = oppositionName))
        matchLive.liveTeams?.opposition?.onThePitch?.players?.forEach { teamsList.add(it) }

        teamsList.add(TeamsListSubsHeader(header = substitutesTitle))
        matchLive.liveTeams?.opposition?.subs?.players?.forEach { teamsList.add(it) }

        return teamsList
    }

    companion object {
        /**
         * The only shown place where MATCH_LIVE_KEY is set. A fragment made with the plain
         * constructor shows no players.
         */
        fun newInstance(matchLive: MatchLive) =
            PayPerViewTeamsFragment().apply {
                arguments = Bundle().apply {
                    putParcelable("MATCH_LIVE_KEY", matchLive)
                }
            }
    }
}
