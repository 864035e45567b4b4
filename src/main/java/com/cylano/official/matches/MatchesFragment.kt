/*
 * Shows matches for three teams in a tabbed pager, where each tab position is used as an index
 * into ArsenalTeam.values(). When the view is created, it starts loading matches and league
 * tables, attaches the pager adapter and tab titles, and after a short delay opens the start tab.
 * The start tab comes from the "team" argument or, without one, from the global team preference.
 * Selecting a tab pushes that team into the activity-scoped view model and resets the competition
 * filter. When the fragment is destroyed, the shared view model's filters and team are put back to
 * their defaults.
 */
package com.cylano.official.matches

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.asLiveData
import androidx.lifecycle.lifecycleScope
import com.cylano.official.R
import com.cylano.official.data.model.ArsenalTeam
import com.cylano.official.data.model.ArsenalUser.TeamPreference
import com.cylano.official.data.model.MatchesScreenFilter
import com.cylano.official.databinding.FragmentMatchesBinding
import com.cylano.official.global.ArsenalConstants.SwrveEventName
import com.cylano.official.global.GlobalState
import com.cylano.official.matches.team.MatchesTeamFragmentAdapter
import com.cylano.official.util.extensions.delayOnMainThread
import com.cylano.official.util.extensions.viewBinding
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import timber.log.Timber

@AndroidEntryPoint
class MatchesFragment : Hilt_MatchesFragment(R.layout.fragment_matches) {

  private val binding by viewBinding(FragmentMatchesBinding::bind)
  /**
   * Scoped to the activity, so this state outlives the fragment; that is why onDestroy resets it.
   */
  private val viewModel by activityViewModels<MatchesViewModel>()

  private val tabListener by lazy {
    object : TabLayout.OnTabSelectedListener {
      override fun onTabSelected(tab: TabLayout.Tab?) {
        val newTabPosition = tab?.position
        // Only positions 0 to 2 reach setDataOnTabPositionChange, which indexes
        // ArsenalTeam.values(). A null tab or any other position is logged instead.
        if (newTabPosition in 0..2) {
          setDataOnTabPositionChange(newTabPosition as Int)
        } else {
          val message = "tab position was incorrect: $newTabPosition"
          Timber.e(Throwable("IncorrectTabPosition"), message)
        }
        // Tracking runs even when the position was rejected above.
        trackOpenScreen(
          "Matches - ${tab?.text}",
          "MatchesTeamFragment-${"$"}${tab?.text}",
          SwrveEventName.matchesHome.value
        )
      }

      override fun onTabUnselected(tab: TabLayout.Tab?) {
        trackCloseScreen(
          "Matches - ${tab?.text}",
          "MatchesTeamFragment-${"$"}${tab?.text}",
          SwrveEventName.matchesHome.value
        )
      }

      override fun onTabReselected(tab: TabLayout.Tab?) {
        trackOpenScreen(
          "Matches - ${tab?.text}",
          "MatchesTeamFragment-${"$"}${tab?.text}",
          SwrveEventName.matchesHome.value
        )
      }
    }
  }

  internal fun setDataOnTabPositionChange(newTabPosition: Int) {
    viewModel.setCurrentArsenalTeam(ArsenalTeam.values()[newTabPosition])
    // Only the competition filter goes back to "all competitions"; the current screen filter is
    // kept across team switches.
    resetFilters(resetFixtures = false)
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    getDataFromApi()
    setupViewPager()
    setStartTab()
    setupLoadingState()
  }

  private fun getDataFromApi() {
    // Both calls run in sequence in one coroutine, so league tables are requested only after
    // getAllMatches returns.
    lifecycleScope.launch {
      viewModel.getAllMatches()
      viewModel.getAllLeagueTables()
    }
  }

  private fun setStartTab() {
    val teamArgument = arguments?.getString("team")
    // The team is set explicitly as well as moving the pager, because moving to the item already
    // shown (position 0) may fire no tab selection.
    viewLifecycleOwner.delayOnMainThread(100) {
      if (!teamArgument.isNullOrEmpty()) {
        // Lowercased so that "Women" maps to 1; any unrecognised text falls back to tab 0.
        val tabPosition = mapTeamPreferenceToTabPosition(teamArgument.lowercase())
        binding.matchesContentViewpager.setCurrentItem(tabPosition, false)
        setDataOnTabPositionChange(tabPosition)
      } else {
        val tabPosition = mapTeamPreferenceToTabPosition(GlobalState.teamPreference)
        binding.matchesContentViewpager.setCurrentItem(tabPosition, false)
        setDataOnTabPositionChange(tabPosition)
      }
    }
  }

  private fun mapTeamPreferenceToTabPosition(teamPreference: TeamPreference?) =
    when (teamPreference) {
      // ALL, MEN and no preference all open the first tab.
      TeamPreference.ALL, TeamPreference.MEN, null -> 0
      TeamPreference.WOMEN -> 1
      TeamPreference.ACADEMY -> 2
    }

  private fun mapTeamPreferenceToTabPosition(teamPreference: String?) =
    when (teamPreference) {
      "women" -> 1
      "academy" -> 2
      else -> 0
    }

  private fun setupLoadingState() {
    // While loading is true, the tabs and pager are hidden and only the spinner is shown.
    viewModel.isLoading.asLiveData().observe(viewLifecycleOwner) { isLoading ->
      binding.apply {
        tabLayout.isVisible = isLoading.not()
        matchesContentViewpager.isVisible = isLoading.not()
        loadingSpinner.isVisible = isLoading
      }
    }
  }

  private fun setupViewPager() = with(binding) {
    matchesContentViewpager.adapter = MatchesTeamFragmentAdapter(this@MatchesFragment)
    // An open of the men screen is recorded here no matter which tab is chosen later.
    trackOpenScreen(
      "Matches - MEN",
      "MatchesCategoryFragment-Men",
      SwrveEventName.matchesHome.value
    )
    TabLayoutMediator(tabLayout, matchesContentViewpager) { tab, position ->
      tab.text = ArsenalTeam.values()[position].name
    }.attach()
    tabLayout.addOnTabSelectedListener(tabListener)
  }

  private fun resetFilters(resetFixtures: Boolean) {
    viewModel.setCurrentCompetitionFilter(getString(R.string.all_competitions))
    if (resetFixtures) {
      viewModel.setCurrentScreenFilter(MatchesScreenFilter.FIXTURES)
    }
  }

  override fun onDestroy() {
    super.onDestroy()
    // Passing true also restores the FIXTURES screen filter, which tab switches leave alone.
    resetFilters(resetFixtures = true)
    // Restores the team matching the global preference, for example WOMEN gives tab 1.
    viewModel.setCurrentArsenalTeam(
      ArsenalTeam.values()[mapTeamPreferenceToTabPosition(GlobalState.teamPreference)])
  }
}
