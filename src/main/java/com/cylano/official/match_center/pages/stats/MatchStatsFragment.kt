package com.cylano.official.match_center.pages.stats

import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import com.cylano.official.R
import com.cylano.official.data.model.Match
import com.cylano.official.databinding.FragmentMatchesStatsBinding
import com.cylano.official.match_center.MatchCenterViewModel
import com.cylano.official.util.extensions.viewBinding
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class MatchStatsFragment : Hilt_MatchStatsFragment(R.layout.fragment_matches_stats) {

    override val screenClassForTracking: String = this.javaClass.simpleName
    override val screenNameForTracking: String = "Match Centre - Stats"

    lateinit var fixture: Match
    private val binding by viewBinding(FragmentMatchesStatsBinding::bind)
    private val viewModel by activityViewModels<MatchCenterViewModel>()

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)

        // The typed getParcelable overload needs API 33 (TIRAMISU), and earlier releases only have
        // the untyped one. Missing arguments or key fall back to an empty Match, so fixture is
        // always initialised.
        fixture = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            arguments?.getParcelable("MATCH_KEY", Match::class.java)
        } else {
            arguments?.getParcelable("MATCH_KEY")
        } ?: Match()

        // Runs on every view creation, including recreation. The view model is scoped to the host
        // activity.
        viewModel.getMatchStats(fixture.id)

        binding.composeView.setContent {
            MatchStatsUi(viewModel)
        }
    }

    companion object {

        fun newInstance(match: Match): MatchStatsFragment {
            val fragment = MatchStatsFragment()
            val args = Bundle().apply {
                // Key must match the one read in onViewCreated.
                putParcelable("MATCH_KEY", match)
            }
            fragment.arguments = args
            return fragment
        }
    }
}
