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

    override fun getItemCount(): Int {
        return tabs.count()
    }

    override fun createFragment(position: Int): Fragment {
        // Creates a new instance for the tab at this position, in the map's iteration order.
        return VideoCategoryFragment.newInstance(tabs.values.elementAt(position))
    }
}
