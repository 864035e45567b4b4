/*
 * Builds the home module that lists recently injured players. onCreateView must run before
 * onAttached, because onAttached uses the lateinit binding. On attach, the widget sets up the grid
 * adapter and the see-all button, both reporting clicks through interaction. It then collects the
 * repository's publisher, converted to a flow, and the callback pushes each emission into the
 * adapter.
 */
package com.cylano.official.home.widgets

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.lifecycle.LifecycleOwner
import com.cylano.official.data.repository.TeamRepository
import com.cylano.official.databinding.ModuleHomeInjuriesBinding
import com.cylano.official.home.model.AllInjuriesClick
import com.cylano.official.home.model.HomeModuleInteraction
import com.cylano.official.home.model.PlayerClick
import com.cylano.official.team.FirstTeamPlayerAdapter
import com.cylano.official.util.extensions.createGridLayoutManager
import com.cylano.official.util.extensions.getFlow
import com.cylano.official.util.extensions.isMobile
import kotlinx.coroutines.reactive.asFlow

/**
 * Shows the last players who have been injured.
 */
class InjuriesWidget(
    private val interaction: (HomeModuleInteraction) -> Unit,
    private val teamRepository: TeamRepository,
    private val lifecycleOwner: LifecycleOwner,
) : Widget() {
    var adapter: FirstTeamPlayerAdapter? = null
    lateinit var binding: ModuleHomeInjuriesBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        parent: ViewGroup,
    ): View {
        binding = ModuleHomeInjuriesBinding.inflate(inflater, parent, false)
        // Also stores the root in the inherited view property.
        return binding.root.also { view = it }
    }

    override fun onAttached() {
        super.onAttached()
        adapter = FirstTeamPlayerAdapter { player ->
            interaction(PlayerClick(player))
        }
        binding.moduleInjuriesRecyclerView.adapter = adapter

        binding.moduleInjuriesRecyclerView.layoutManager =
            binding.root.context.createGridLayoutManager(
                spanCount = if (binding.root.context.isMobile()) 1 else 2,
            )
        binding.moduleInjuriesButtonSeeAll.setOnClickListener {
            interaction(AllInjuriesClick)
        }

        lifecycleOwner.getFlow(teamRepository.getLastInjuredPlayers().asFlow()) { players ->
            adapter?.setData((players ?: emptyList()))
            // The whole module is hidden when the emission is null or empty, and shown only when
            // there is at least one player.
            binding.root.isVisible = players?.isNotEmpty() ?: false
        }
    }
}
