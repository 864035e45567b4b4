/*
 * Feeds a ViewPager2 with one or two pages built from the same playlist. With showUpNext, page 0
 * is VideoPlaylistFragment and page 1 is MyPlaylistFragment. Otherwise the only page is
 * MyPlaylistFragment.
 */
package com.cylano.official.video.detail

import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.cylano.official.base.BaseFragment
import com.cylano.official.data.model.Playlist

class VideoPlaylistFragmentAdapter(
    fragment: FragmentManager,
    lifecycle: Lifecycle,
    val playlist: Playlist?,
    private val showUpNext: Boolean,
) : FragmentStateAdapter(fragment, lifecycle) {
    override fun getItemId(position: Int): Long {
        // The page count is fixed for each adapter instance, so a position always names the same
        // page.
        return position.toLong() // Use position as stableId
    }

    override fun getItemCount(): Int = if (showUpNext) 2 else 1

    override fun createFragment(position: Int): BaseFragment {
        // Without showUpNext, position 0 falls through to MyPlaylistFragment.
        if (showUpNext && position == 0) {
            return VideoPlaylistFragment.newInstance(playlist)
        } else {
            return MyPlaylistFragment.newInstance(playlist)
        }
    }
}
