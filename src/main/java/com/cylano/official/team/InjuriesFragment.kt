/*
 * Shows the injured-players tab. Each loadData call, which also runs whenever the page is
 * selected, subscribes to InjuriesViewModel's stream and hands the subscription to add. Results
 * fill InjuriesAdapter or, when the list is empty, show the no-players group. Errors show that
 * same group for API code 900, a full error when nothing is listed yet, or a lighter error that
 * keeps the rows already shown. Row taps open the player profile.
 */
package com.cylano.official.team

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.cylano.official.R
import com.cylano.official.api.gigya.ArsenalException
import com.cylano.official.base.Selectable
import com.cylano.official.data.model.Player
import com.cylano.official.databinding.FragmentInjuriesBinding
import com.cylano.official.global.openArsenalPlayerProfile
import com.cylano.official.global.openMatchCenterFromNotification
import com.cylano.official.util.extensions.createLinearLayoutManager
import com.cylano.official.util.extensions.viewBinding
import com.cylano.official.util.extensions.visible
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.rxkotlin.subscribeBy
import javax.inject.Inject

@AndroidEntryPoint
class InjuriesFragment : Hilt_InjuriesFragment(R.layout.fragment_injuries), Selectable {

    @Inject
    lateinit var viewModel: InjuriesViewModel

    /**
     * Built by binding the fragment's view, so it can only be read while that view exists.
     */
    private val binding: FragmentInjuriesBinding by viewBinding { FragmentInjuriesBinding.bind(it) }

    /**
     * Created once per fragment instance, so rows set earlier remain when the view is rebuilt and
     * isAdapterEmpty reflects past loads.
     */
    private val injuriesAdapter: InjuriesAdapter by lazy {
        InjuriesAdapter(::launchPlayerProfile, ::launchLastFixtureMatchCentre)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_injuries, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.injuriesRecycleView.layoutManager = createLinearLayoutManager()
        binding.injuriesRecycleView.adapter = injuriesAdapter
    }

    override fun loadData() {
        add(
            viewModel
                .onPageLoad()
                .subscribeBy(
                    onError = {
                        if (it is ArsenalException && it.code == INJURED_PLAYERS_API_ERROR_MESSAGE_CODE) {
                            // Code 900 from the API is treated as having no injured players, not
                            // as a failure.
                            binding.injuriesGroupNoPlayers.visible()
                            onFinishedLoading()
                        } else {
                            // With nothing listed, a full error is shown; otherwise the existing
                            // rows stay and loading ends with the error.
                            if (injuriesAdapter.isAdapterEmpty()) {
                                onError(it)
                            } else {
                                onFinishedLoadingWithError(it)
                            }
                        }
                    },
                    onNext = {
                        if (it.isEmpty()) {
                            // An empty result leaves the adapter's earlier list in place behind
                            // the no-players group.
                            binding.injuriesGroupNoPlayers.visible()
                        } else {
                            binding.injuriesGroupNoPlayers.visibility = View.GONE
                            injuriesAdapter.setData(it)
                        }
                        onFinishedLoading()
                    }
                )
        )
    }

    override fun onSelected() {
        loadData()
    }

    private fun launchPlayerProfile(player: Player) = openArsenalPlayerProfile(requireContext(), player)

    /**
     * Requires a non-null injury; a player without one throws here.
     */
    private fun launchLastFixtureMatchCentre(player: Player) {
        openMatchCenterFromNotification(requireContext(), player.injury!!.lastFixtureId)
    }

    companion object {
        const val TAG = "Mens News Fragment"

        const val PAGE_NAME = "News"
        const val PAGE_TITLE = "Mens News"

        private const val INJURED_PLAYERS_API_ERROR_MESSAGE_CODE = 900

        fun newInstance() = InjuriesFragment()
    }
}
