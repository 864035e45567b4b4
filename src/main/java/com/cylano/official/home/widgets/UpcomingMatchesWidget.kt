/*
 * Builds the home-screen module that pages through each team's upcoming fixtures, with a dot
 * indicator and a title naming the shown team. onCreateView inflates the layout and calls setupUi,
 * which attaches UpComingMatchesAdapter to the pager. setupUi also collects
 * homeViewModel.upcomingMatches to refill the pager and links the dot tabs to it. Fixture clicks
 * go out through interaction as UpcomingMatchClick, and the all-fixtures button reports the team
 * of the selected page.
 */
package com.cylano.official.home.widgets

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import com.cylano.official.R
import com.cylano.official.data.model.ArsenalTeam
import com.cylano.official.databinding.LayoutHomeModuleNext3FixturesBinding
import com.cylano.official.home.HomeViewModel
import com.cylano.official.home.model.HomeModuleInteraction
import com.cylano.official.home.model.UpcomingMatchClick
import com.cylano.official.global.GlobalState
import com.cylano.official.util.extensions.delayOnMainThread
import com.cylano.official.util.extensions.getFlow
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

class UpcomingMatchesWidget(
    private val interaction: (HomeModuleInteraction) -> Unit,
    private val allFixturesClicked: (ArsenalTeam?) -> Unit,
    private val homeViewModel: HomeViewModel,
    private val lifecycleOwner: LifecycleOwner,
) : Widget() {
    private var binding: LayoutHomeModuleNext3FixturesBinding? = null

    private val adapter by lazy {
        UpComingMatchesAdapter {
            interaction(UpcomingMatchClick(it))
        }
    }

    override fun onCreateView(inflater: LayoutInflater, parent: ViewGroup): View {
        binding = LayoutHomeModuleNext3FixturesBinding.inflate(inflater).also {
            binding?.root?.let { root -> view = root }
        }
        binding?.run {
            setupUi(this)
        }
        // binding was assigned just above, so the assertion holds.
        return binding!!.root
    }

    private fun setupUi(uiBinding: LayoutHomeModuleNext3FixturesBinding) {
        with(uiBinding) {

            fixtures.adapter = adapter


            uiBinding.allFixtures.setOnClickListener {
                // Passes null when the list is not loaded or has no page at the selected tab.
                allFixturesClicked(homeViewModel.upcomingMatches.value?.getOrNull(uiBinding.dotIndicator.selectedTabPosition)?.team)
            }



            lifecycleOwner.getFlow(homeViewModel.upcomingMatches) { upComingMatches ->
                adapter.submitList(upComingMatches)
                // The page jump and the title update run 200 ms after the list is submitted. Team
                // names are compared ignoring case. indexOfFirst gives -1 when no page matches,
                // and a null list gives null; both end at page 0. With pages [A, B] and preference
                // "b", the pager moves to index 1 without animation.
                lifecycleOwner.delayOnMainThread(200){
                    // Page to the team the user prefers, falling back to the first page
                    val currentTeam = upComingMatches?.indexOfFirst {
                        it.team.name.lowercase() == GlobalState.teamPreference.name.lowercase()
                    } ?: 0
                    val index = if (currentTeam >= 0) currentTeam else 0
                    binding?.fixtures?.setCurrentItem(index, false)
                    // The title reads the view model's current value, falls back to ALL when no
                    // page exists at index, and is joined with the s_fixtures string.
                    val teamName = homeViewModel.upcomingMatches.value?.getOrNull(index)?.team?.name ?: "ALL"
                    teamName.let {
                        uiBinding.teamName.text = it + uiBinding.teamName.context?.getString(R.string.s_fixtures)
                    }
                }

            }

            TabLayoutMediator(dotIndicator, fixtures) { tab, position ->
                tab.setIcon(R.drawable.dot_indicator)
                // Tab views are disabled, so the dots only follow swipes and cannot be tapped to
                // change page.
                tab.view.isEnabled = false
            }.attach()

            val tabSelectoton = object : TabLayout.OnTabSelectedListener {
                // Keeps the title in step with the page on each selection, and a null tab counts
                // as position 0.
                override fun onTabSelected(tap: TabLayout.Tab?) {
                    (homeViewModel.upcomingMatches.value?.getOrNull(
                        tap?.position ?: 0
                    )?.team?.name ?: "ALL").let {
                        uiBinding.teamName.text = it + uiBinding.teamName.context?.getString(R.string.s_fixtures)
                    }
                }

                override fun onTabUnselected(tap: TabLayout.Tab?) {
                }

                override fun onTabReselected(tap: TabLayout.Tab?) {
                }
            }
            dotIndicator.addOnTabSelectedListener(
                tabSelectoton
            )
        }

    }
}
