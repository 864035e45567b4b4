/*
 * Hosts the statistics list on a player profile screen. newInstance packs a PlayerStatistics into
 * the arguments under "PLAYER_STATS", and onCreateView unpacks it before the layout is inflated.
 * onViewCreated then hands it to a new PlayerStatsAdapter that uses a linear layout manager.
 */
package com.cylano.official.player_profile

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.cylano.official.R
import com.cylano.official.databinding.FragmentPlayerStatsBinding
import com.cylano.official.player_profile.model.PlayerStatistics
import com.cylano.official.util.extensions.createLinearLayoutManager
import com.cylano.official.util.extensions.viewBinding
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class PlayerStatsFragment : Hilt_PlayerStatsFragment(R.layout.fragment_player_stats) {

    /**
     * Stays empty when no statistics were passed, so the list then holds only a Total row with 0
     * appearances and 0 goals.
     */
    private var playerStatistics = PlayerStatistics()

    override val screenClassForTracking = javaClass.simpleName

    override val screenNameForTracking = "Player Stats"

    private val binding: FragmentPlayerStatsBinding by viewBinding(FragmentPlayerStatsBinding::bind)

    companion object {
        const val TAG = "Player Stats Fragment"
        // A null argument leaves arguments unset rather than storing null. The key must match the
        // one read in onCreateView.
        fun newInstance(playerStats: PlayerStatistics?) =
            PlayerStatsFragment().apply {
                playerStats?.let {
                    val bundle = Bundle()
                    bundle.putParcelable("PLAYER_STATS", it)
                    arguments = bundle
                }
            }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val statistics = arguments?.getParcelable<PlayerStatistics>("PLAYER_STATS")
        playerStatistics = statistics ?: PlayerStatistics()
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupAdapter()
    }

    /**
     * Runs from onViewCreated, once the view that the binding is built from exists.
     */
    private fun setupAdapter() {
        binding.playerStatsRecyclerView.run {
            layoutManager = context.createLinearLayoutManager()
            adapter = PlayerStatsAdapter().apply {
                setData(playerStatistics)
            }
        }
    }
}
