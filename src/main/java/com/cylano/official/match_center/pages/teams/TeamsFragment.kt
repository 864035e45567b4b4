/*
 * Shows the team list for one match in the match center. newInstance puts the match in the
 * arguments, and onViewCreated reads it back and hides the list behind an error panel. onStart
 * then subscribes to the view model's stream of team items for the match id and picks the list or
 * the error panel from each emission's size. It also starts the repository's invalidation of live
 * data for the same id. fixture is set in onViewCreated, before onStart reads it.
 */
package com.cylano.official.match_center.pages.teams

import android.os.Bundle
import android.view.View
import com.cylano.official.R
import com.cylano.official.data.model.Match
import com.cylano.official.data.model.TeamsListItem
import com.cylano.official.databinding.FragmentMatchCenterTeamsBinding
import com.cylano.official.util.extensions.createLinearLayoutManager
import com.cylano.official.util.extensions.viewBinding
import com.cylano.official.util.extensions.gone
import com.cylano.official.util.extensions.visible
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.rxkotlin.subscribeBy
import javax.inject.Inject
import timber.log.Timber

@AndroidEntryPoint
class TeamsFragment : Hilt_TeamsFragment(R.layout.fragment_match_center_teams) {

  @Inject lateinit var teamsViewModel: TeamsViewModel

  override val screenClassForTracking = javaClass.simpleName

  private val binding by viewBinding(FragmentMatchCenterTeamsBinding::bind)

  private val adapter: TeamsAdapter by lazy { TeamsAdapter() }

  private var fixture: Match? = null

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    // When the argument is missing, a default Match is used, so fixture is not null after this
    // line.
    fixture = arguments?.getParcelable(MATCH_KEY) ?: Match()
    setupUi()
  }

  private fun setupUi() {
    with(binding) {
      // The error panel shows and the list stays hidden until an emission with more than four
      // items swaps them.
      errorContainer.root.visible()
      teamRecyclerView.gone()
      teamRecyclerView.setHasFixedSize(true)
      teamRecyclerView.adapter = adapter
      teamRecyclerView.layoutManager = createLinearLayoutManager()
      errorContainer.matchErrorTextTitle.text =
          getString(R.string.match_center_teams_error_title)
      errorContainer.matchErrorTextSubtitle.text =
          getString(R.string.match_center_teams_error_desc)
    }
  }

  override fun onStart() {
    super.onStart()

    // Both requests need a match id, and since onStart runs on every return to the foreground,
    // they are made again each time.
    fixture?.id?.let {
      add(
          teamsViewModel
              .getTeamsForMatch(it)
              .subscribeBy(
                  onNext = {
                    if (adapter.itemCount == 0) {
                      // This branch runs only while the adapter is empty; later emissions replace
                      // the data through updateData.
                      adapter.setData(it)
                    } else {
                      adapter.updateData(it)
                      // A full redraw follows each later update. After either branch, four items
                      // or fewer show the error panel instead: 4 items hides the list, 5 items
                      // shows it.
                      adapter.notifyDataSetChanged()
                    }
                    binding.errorContainer.root.visibility =
                        if (it.size <= 4) View.VISIBLE else View.GONE
                    binding.teamRecyclerView.visibility =
                        if (it.size <= 4) View.GONE else View.VISIBLE
                  },
                  onError = {
                    binding.errorContainer.root.visible()
                    binding.teamRecyclerView.gone()
                    Timber.e(it)
                  },
                  onComplete = { Timber.d("onComplete TeamFragment") }
              )
      )

      // Unlike the stream above, the invalidation is skipped for a blank id.
      fixture?.id?.takeIf { it.isNotBlank() }?.let {
        add(
            teamsViewModel.queryTeam(it).subscribeBy(
                onError = { error ->
                  Timber.e(error)
                }
            )
        )
      }
    }
  }

  companion object {
    private const val MATCH_KEY = "MATCH_KEY"

    /**
     * Method used to easily instantiate the team page for matches
     *
     * @param match The match needed to display the list of team data
     */
    fun newInstance(match: Match): TeamsFragment {
      // The match goes under MATCH_KEY, the key onViewCreated reads it from.
      return TeamsFragment().apply {
        arguments = Bundle().apply {
          putParcelable(MATCH_KEY, match)
        }
      }
    }
  }
}
