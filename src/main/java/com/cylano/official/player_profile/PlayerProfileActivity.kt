/*
 * Displays one player's profile screen. onCreate reads the Player from the launching intent,
 * falling back to an empty Player. It sets the toolbar title and header image from that player and
 * builds a two-tab pager from it. It then subscribes to the sponsor stream from HomeViewModel and
 * calls setupMiniPlayer on the mini-player view. The player must be read before setupViewPager
 * runs, because both pages are created from it at that point.
 */
package com.cylano.official.player_profile

import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import com.cylano.official.R
import com.cylano.official.analytics.ArsenalAnalytics
import com.cylano.official.audio.setupMiniPlayer
import com.cylano.official.data.model.Player
import com.cylano.official.databinding.ActivityPlayerProfileBinding
import com.cylano.official.home.HomeViewModel
import com.cylano.official.main.FragmentNavAdapter
import com.cylano.official.team.TeamFragment
import com.cylano.official.util.extensions.gone
import com.cylano.official.util.extensions.loadImage
import com.cylano.official.util.extensions.visible
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.rxkotlin.subscribeBy
import timber.log.Timber

@AndroidEntryPoint
class PlayerProfileActivity : Hilt_PlayerProfileActivity() {

    private val homeViewModel: HomeViewModel by viewModels()

    private var player = Player()
    private val binding: ActivityPlayerProfileBinding by lazy {
        ActivityPlayerProfileBinding.inflate(layoutInflater)
    }

    companion object {
        const val TAG = "Team fragment"

        fun newInstance(): TeamFragment = TeamFragment()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        setSupportActionBar(binding.toolbarLayout.toolbar)

        // The toolbar is reduced to a title and a back arrow: the menu and account views are
        // hidden, and the back image closes the activity.
        binding.toolbarLayout.menuContainer.gone()
        binding.toolbarLayout.primaryAccountContainer.gone()
        binding.toolbarLayout.primaryAccountName.gone()
        binding.toolbarLayout.primaryImageBack.visible()
        binding.toolbarLayout.primaryImageBack.setOnClickListener { finish() }
        // A missing extra yields a blank Player, so later reads of names, image and statistics
        // never meet null.
        player = intent.getParcelableExtra(PLAYER_KEY) ?: Player()
        // The title is formatted by the player_full_name string resource with the first name and
        // the last name as arguments.
        binding.toolbarLayout.primaryToolbarTitle.text =
            getString(R.string.player_full_name, player.firstName, player.lastName)

        binding.playerProfileImage.loadImage(player.imageUrl)
        setupViewPager()
        loadData()
        setupMiniPlayer(binding.miniPlayer)
    }

    private fun loadData() {
        // The result of subscribeBy is passed to add. Both an error and an empty list hide the
        // sponsor header. A non-empty list fills the header, and a click on a sponsor is tracked
        // with that sponsor's name.
        add(
            homeViewModel.sponsors
                .subscribeBy(
                    onError = {
                        binding.sponsorHeader.visibility = View.GONE
                        Timber.e(it)
                    },
                    onNext = {
                        if (it.isNotEmpty()) {
                            binding.sponsorHeader.setSponsors(it) {
                                sponsorClickListener(it)
                            }
                        } else {
                            binding.sponsorHeader.visibility = View.GONE
                        }
                    }
                )
        )
    }

    private fun sponsorClickListener(sponsorName: String) {
        ArsenalAnalytics.trackSponsorClick(sponsorName)
    }

    private fun setupViewPager() {
        // A limit of 2 is at least the number of pages added here, so both tabs stay alive while
        // the user swipes between them.
        binding.playerProfileViewPager.offscreenPageLimit = 2
        binding.playerProfileViewPager.adapter =
            FragmentNavAdapter(supportFragmentManager).apply {
                addFragment(
                    fragment = PlayerProfileFragment.newInstance(player),
                    title = getString(R.string.player_profile)
                )
                addFragment(
                    fragment = PlayerStatsFragment.newInstance(player.statistics),
                    title = getString(R.string.player_stats)
                )
            }
        // The tabs mirror the pager's pages, in the order they were added above.
        binding.playerProfileTabLayout.setupWithViewPager(binding.playerProfileViewPager)
    }
}
