/*
 * Shows a team screen with two tabs, first team and injuries, in a view pager with a tab strip,
 * above a sponsor header. Views are set up in onViewCreated, which then starts the sponsor
 * subscription from the activity-scoped home view model. Both a page change and onSelected tell
 * the pager's current page that it is selected.
 */
package com.cylano.official.team

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import com.cylano.official.R
import com.cylano.official.analytics.ArsenalAnalytics
import com.cylano.official.base.Selectable
import com.cylano.official.databinding.FragmentTeamViewpagerBinding
import com.cylano.official.home.HomeViewModel
import com.cylano.official.main.FragmentNavAdapter
import com.cylano.official.util.extensions.notifyCurrentSelectableItem
import com.cylano.official.util.extensions.viewBinding
import com.cylano.official.util.ui.OnPageSelectedListener
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.rxkotlin.subscribeBy
import timber.log.Timber

@AndroidEntryPoint
class TeamFragment : Hilt_TeamFragment(R.layout.fragment_team_viewpager), Selectable {

  /**
   * Scoped to the activity, so this fragment shares the same instance and sponsor stream with the
   * activity's other users.
   */
  private val homeViewModel by activityViewModels<HomeViewModel>()
  private val binding by viewBinding { FragmentTeamViewpagerBinding.bind(it) }
  /**
   * Created once per fragment instance and kept across view recreation, so it must be removed in
   * onDestroyView to avoid being attached twice.
   */
  private val pageChangeListener = OnPageSelectedListener(
    onPageChanged = { _ -> binding.teamViewPager.notifyCurrentSelectableItem() }
  )

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    binding.apply {
      teamViewPager.addOnPageChangeListener(pageChangeListener)
      // With only two pages, a limit of 2 keeps both pages alive while switching tabs.
      teamViewPager.offscreenPageLimit = 2
      // The child fragment manager makes both pages children of this fragment.
      teamViewPager.adapter = FragmentNavAdapter(childFragmentManager).apply {
        addFragment(FirstTeamFragment.newInstance(), getString(R.string.primary_first_team))
        addFragment(InjuriesFragment.newInstance(), getString(R.string.primary_injuries))
      }
      tabLayout.setupWithViewPager(teamViewPager)
    }
    loadData()
  }

  override fun loadData() {
    // The header stays visible only when the stream emits at least one sponsor; an empty list or
    // an error hides it.
    add(
      homeViewModel.sponsors
        .subscribeBy(
          onError = {
            binding.sponsorHeader.visibility = View.GONE
            Timber.e(it)
          },
          onNext = { sponsors ->
            if (sponsors.isNotEmpty()) {

              binding.sponsorHeader.setSponsors(sponsors, ::sponsorClickListener)
            } else {
              binding.sponsorHeader.visibility = View.GONE
            }
          }
        )
    )
  }

  /**
   * Passed to the header as a function reference and records a click for the given sponsor name.
   */
  private fun sponsorClickListener(name: String) = ArsenalAnalytics.trackSponsorClick(name)

  override fun onDestroyView() {
    super.onDestroyView()
    binding.teamViewPager.removeOnPageChangeListener(pageChangeListener)
  }

  /**
   * Passes the selection on to whichever page the pager is currently showing.
   */
  override fun onSelected() {
    binding.teamViewPager.notifyCurrentSelectableItem()
  }

  companion object {

    const val TAG = "Team fragment"

    fun newInstance() = TeamFragment()
  }
}
