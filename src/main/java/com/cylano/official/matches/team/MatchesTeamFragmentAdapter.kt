/*
 * Supplies the ViewPager2 in the parent fragment with three MatchesTeamFragment pages, one per
 * ArsenalTeam category, built when the pager asks for a position.
 */
package com.cylano.official.matches.team

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.cylano.official.data.model.ArsenalTeam

class MatchesTeamFragmentAdapter(
    parentFragment: Fragment
) : FragmentStateAdapter(parentFragment) {

    override fun getItemCount(): Int = 3

    /**
     * Positions 0 and 1 map to MEN and WOMEN. Every other position, including 2, falls to ACADEMY,
     * so this mapping has to change together with getItemCount.
     */
    override fun createFragment(position: Int): Fragment {
        return when (position) {
            0 -> MatchesTeamFragment.newInstance(ArsenalTeam.MEN)
            1 -> MatchesTeamFragment.newInstance(ArsenalTeam.WOMEN)
            else -> MatchesTeamFragment.newInstance(ArsenalTeam.ACADEMY)
        }
    }

}
