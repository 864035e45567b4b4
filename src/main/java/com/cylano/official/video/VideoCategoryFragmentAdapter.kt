package com.cylano.official.video

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.cylano.official.data.model.ArsenalPlaylist
import com.cylano.official.video.category.VideoCategoryFragment

class VideoCategoryFragmentAdapter (
    fragment: FragmentManager,
    lifecycle: Lifecycle,
    val tabs: Map<Int, ArsenalPlaylist>
) : FragmentStateAdapter(fragment,lifecycle) {

    /**
     * One fragment per tab is built up front, in the map's iteration order. Position n maps to the
     * nth entry.
     */
    private var videoList = tabs.map {
        VideoCategoryFragment.newInstance(it.value)
    }

    override fun getItemCount(): Int {
        return tabs.count()
    }

    override fun createFragment(position: Int): Fragment {
        // Returns the instance created at construction instead of making a new one.
        return videoList[position]
    }
}
