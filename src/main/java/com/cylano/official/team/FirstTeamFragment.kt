/*
 * Shows the first-team squad list and loads it through the view model whenever the page is
 * selected. Results replace the adapter's whole list, and tapping a player opens that player's
 * profile.
 */
package com.cylano.official.team

import android.os.Bundle
import android.view.View
import com.cylano.official.R
import com.cylano.official.base.Selectable
import com.cylano.official.data.model.Player
import com.cylano.official.databinding.FragmentFirstTeamBinding
import com.cylano.official.global.openArsenalPlayerProfile
import com.cylano.official.util.extensions.createLinearLayoutManager
import com.cylano.official.util.extensions.viewBinding
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.rxkotlin.subscribeBy
import javax.inject.Inject

@AndroidEntryPoint
class FirstTeamFragment : Hilt_FirstTeamFragment(R.layout.fragment_first_team), Selectable {
    @Inject
    lateinit var viewModel: FirstTeamViewModel

    /**
     * Created lazily once per fragment instance, so the same adapter is reattached when the view
     * is recreated.
     */
    private val teamAdapter by lazy { FirstTeamPlayerAdapter { launchPlayerProfile(it) } }

    private val binding by viewBinding { FragmentFirstTeamBinding.bind(it) }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        binding.firstTeamRecycleView.layoutManager = createLinearLayoutManager()
        binding.firstTeamRecycleView.adapter = teamAdapter
    }

    /**
     * Each emission replaces all rows and then reports loading as finished. On error, the handler
     * depends on whether rows are already shown: a failure on the first load goes to onError, and
     * a failed reload after earlier data goes to onFinishedLoadingWithError.
     */
    override fun loadData() =
        add(viewModel.onPageLoad()
            .subscribeBy(onError = {
                if (teamAdapter.isAdapterEmpty())
                    onError(it)
                else
                    onFinishedLoadingWithError(it)
            }, onNext = {
                teamAdapter.setData(it)
                onFinishedLoading()
            })
        )

    /**
     * Selecting the page always starts a new load, so selecting it again reloads the data.
     */
    override fun onSelected() = loadData()

    private fun launchPlayerProfile(player: Player) =
        openArsenalPlayerProfile(requireContext(), player)

    companion object {
        const val TAG = "Men Fragment"
        const val PAGE_NAME = "Men"
        const val PAGE_TITLE = "Mens Team"

        fun newInstance() = FirstTeamFragment()
    }
}
