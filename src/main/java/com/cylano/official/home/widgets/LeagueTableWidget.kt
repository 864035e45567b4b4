package com.cylano.official.home.widgets

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.cylano.official.R
import com.cylano.official.data.model.ArsenalTeam
import com.cylano.official.data.model.TeamUiData
import com.cylano.official.data.model.getArsenalTeam
import com.cylano.official.databinding.ModuleHomeLeagueTableBinding
import com.cylano.official.global.GlobalState
import com.cylano.official.matches.LeagueTableFullScreenActivity
import com.cylano.official.matches.MatchesViewModel
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
import timber.log.Timber

/**
 * Home widget that pages through one shortened league table per team and opens the full table for
 * a tapped team.
 */
class LeagueTableWidget constructor(
    private val matchesViewModel: MatchesViewModel,
    private val lifecycleOwner: LifecycleOwner
) : Widget() {

    lateinit var binding: ModuleHomeLeagueTableBinding

    private val leagueTablesAdapter by lazy {
        HomeLeagueTablesAdapter { team ->
            showTableInFullScreen(team)
        }
    }

    /**
     * Page order. A team whose table has no Arsenal row has no page, so a page is looked up by the
     * team of its rows, and the preference match compares the enum names.
     */
    val teams = listOf("men", "women", "academy")

    override fun onAttached() {
        binding.moduleLeagueRecyclerView.adapter = leagueTablesAdapter
        lifecycleOwner.lifecycleScope.launch(Dispatchers.Main) {
            val list = mutableListOf<List<TeamUiData>>()
            // A team whose table has no "ARS" row adds no page.
            teams.forEach { team ->
                val leagueTable = matchesViewModel.getLeagueTableForTeamAndCompetition(getArsenalTeam(team))

                // get arsenal index within the table and select the Arsenal table
                // position + 2 positions above, always preceded by the competition's heading row
                leagueTable.indexOfFirst { it.team?.shortName == "ARS" }.run {
                    if (this < 0) return@run
                    // Index 0 is the heading row, so Arsenal sixth (index 6) gives subList(4, 7),
                    // and the page shows the heading and positions 4, 5 and 6.
                    val tableSubset = when (this) {
                        0 -> leagueTable.subList(0, 3) // positions 1, 2, 3
                        1,2 -> leagueTable.subList(1, 4) // positions 1 - 3
                        else -> leagueTable.subList(this - 2, this + 1) // two above and the Arsenal team
                    }.toMutableList()
                    tableSubset.add(0, leagueTable[0]) // add the heading row
                    list.add(tableSubset)
                }
            }
            leagueTablesAdapter.submitList(list)

            // select the tab based on the app's team preference, or the first as default
            list.indexOfFirst { page ->
                page.any { it.team?.category?.name == GlobalState.teamPreference.name }
            }.coerceAtLeast(0).run {
                // false jumps straight to the page without a scroll animation.
                binding.moduleLeagueRecyclerView.setCurrentItem(this, false)
            }
        }
        // One dot per page of the pager.
        TabLayoutMediator(binding.dotIndicator, binding.moduleLeagueRecyclerView) { tab, position ->
            tab.setIcon(R.drawable.dot_indicator)
            tab.view.isEnabled = false // Disable tab interaction
        }.apply { attach() }
        binding.dotIndicator.addOnTabSelectedListener(object: TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                // The heading takes the competition of the page's first row, which is always the
                // heading row.
                val tab = leagueTablesAdapter.currentList[tab?.position ?: 0]?.first()?.competition
                binding.competitionName.text = tab
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {
            }

        })
    }

    internal fun showTableInFullScreen(team: ArsenalTeam) {
        lifecycleOwner.lifecycleScope.launch {
            val tableType = leagueTablesAdapter.currentList.firstOrNull { page -> page.any { it.team?.category == team } }?.first()?.competition
            val intent = Intent(binding.root.context, LeagueTableFullScreenActivity::class.java)
            // Keep only the rows for the competition shown on that team's page.
            val tableToShow = matchesViewModel.getLeagueTableForTeamAndCompetition(getArsenalTeam(team.name)).filter {
                it.team?.competition == tableType || it.competition == tableType
            }
            Timber.tag("~!").d("showTableInFullScreen: competition $tableType tableToShown=$tableToShow")
            // The table travels as JSON under this key, and the receiving activity must read the
            // same key.
            intent.putExtra("TABLE_TO_SHOW_FULLSCREEN", Json.encodeToString(tableToShow))
            binding.root.context.startActivity(intent)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, parent: ViewGroup): View {

        // Must run before onAttached, because binding is lateinit and is read there.
        binding = ModuleHomeLeagueTableBinding.inflate(inflater, parent, false)
        val view = binding.root
        this.view = view

        return view
    }
}
