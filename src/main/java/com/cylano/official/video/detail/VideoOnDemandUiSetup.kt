/*
 * Sets up the on-demand playlist UI: a view pager of playlist fragments built from the given list,
 * linked to a tab layout that titles each tab.
 */
package com.cylano.official.video.detail

import com.cylano.official.R
import com.cylano.official.data.model.Playlist
import com.cylano.official.databinding.ActivityVideoDetailBinding
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

internal class VideoOnDemandUiSetup(
    private val binding: ActivityVideoDetailBinding,
    private val activity: VideoDetailActivity,
    private val finalList: Playlist,
) : () -> Unit {
    override fun invoke() {
        binding.playlistsViewPager.adapter =
            VideoPlaylistFragmentAdapter(
                activity.supportFragmentManager,
                activity.lifecycle,
                finalList,
                activity.showUpNextPlaylist,
            )
        // Swiping is disabled, so pages change only through the tabs.
        binding.playlistsViewPager.isUserInputEnabled = false
        TabLayoutMediator(
            binding.playlistsTabLayout,
            binding.playlistsViewPager,
        ) { tab: TabLayout.Tab, position: Int ->
            tab.text =
                activity.getString(
                    when {
                        // With the up-next playlist shown it is the first tab, so position 0 gets
                        // upNext and position 1 myPlaylist; with it hidden every tab gets
                        // myPlaylist.
                        activity.showUpNextPlaylist && position == 0 ->
                            R.string.upNext
                        else ->
                            R.string.myPlaylist
                    },
                )
        }.attach()
    }
}
