/*
 * Feeds a ViewPager2 exactly two pages, building a new fragment whenever the pager asks for a
 * position. Position 0 gets the live-game fragment and every other position gets the
 * upcoming-games fragment.
 */
package com.cylano.official.pay_per_view

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.cylano.official.pay_per_view.live.PayPerViewLiveGameFragment
import com.cylano.official.pay_per_view.upcoming.PayPerViewUpcomingGamesFragment

class PayPerViewFragmentAdapter(
    fragment: FragmentManager,
    lifecycle: Lifecycle
) : FragmentStateAdapter(
    fragment,
    lifecycle
) {
    override fun getItemCount(): Int = PAGE_COUNT

    override fun createFragment(position: Int): Fragment {
        // With PAGE_COUNT at 2, only position 1 reaches the else branch; raising the count without
        // a new case repeats the upcoming page.
        return when (position) {
            POSITION_LIVE -> PayPerViewLiveGameFragment()
            else -> PayPerViewUpcomingGamesFragment()
        }
    }

    companion object {
        private const val PAGE_COUNT = 2
        private const val POSITION_LIVE = 0
    }
}
