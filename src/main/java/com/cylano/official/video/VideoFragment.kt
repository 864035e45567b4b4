/*
 * Shows video categories as tabs over a view pager. Once the view is created, a loading indicator
 * appears and the fragment starts collecting the view model's map of playlists, keyed by an
 * integer. Each new non-empty map that `areMapsEquivalent` treats as different rebuilds the pager
 * adapter and the tab titles, picks the start tab and hides the loading indicator. `onStart` asks
 * the view model to load tabs and playlists, and restarts a job that reports the notification id
 * to analytics while new videos are available. Tab selection and unselection are reported as
 * screen open and close events.
 */
package com.cylano.official.video

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import com.cylano.official.R
import com.cylano.official.analytics.ArsenalAnalytics
import com.cylano.official.data.datastore.NotificationsDataStoreManager
import com.cylano.official.data.repository.ArsenalConfigRepository
import com.cylano.official.databinding.FragmentVideoBinding
import com.cylano.official.global.ArsenalConstants
import com.cylano.official.global.GlobalState
import com.cylano.official.util.extensions.delayOnMainThread
import com.cylano.official.util.extensions.invisible
import com.cylano.official.util.extensions.viewBinding
import com.cylano.official.util.extensions.viewScope
import com.cylano.official.util.extensions.visible
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import com.cylano.official.data.model.ArsenalPlaylist

@AndroidEntryPoint
class VideoFragment : Hilt_VideoFragment(R.layout.fragment_video) {
    @Inject lateinit var arsenalConfigRepo: ArsenalConfigRepository
    @Inject lateinit var notificationsDataStoreManager: NotificationsDataStoreManager

    private val binding by viewBinding { FragmentVideoBinding.bind(it) }
    /**
     * Obtained from the activity, so this fragment and any other fragment of the same activity
     * share one `VideoViewModel`.
     */
    private val videoViewModel: VideoViewModel by activityViewModels()
    /**
     * Kept so `onStart` can cancel the previous collector before launching a new one; without
     * that, every start would add another collector.
     */
    private var newVideosJob: Job? = null

    companion object {
        fun newInstance() = VideoFragment()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.loading.visible()
        setupTabLayout()
    }

    override fun onStart() {
        super.onStart()
        viewScope?.launch { videoViewModel.getTabsAndPlaylists() }

        // When new videos are announced, report the notification id to analytics
        newVideosJob?.cancel()
        newVideosJob = lifecycleScope.launchWhenStarted {
            val numNewVideos = notificationsDataStoreManager.numberOfNewVideosAvailable
            numNewVideos.collectLatest {
                if (it > 0) {
                    // This nested collection runs only while the latest count is above zero, and a
                    // new count cancels it. It reports every non-null id the flow emits and skips
                    // null ids.
                    notificationsDataStoreManager.uniqueID.collectLatest { id ->
                        id?.let {
                            ArsenalAnalytics.trackVideosClickedWithNotification(id)
                        }
                    }
                }
            }
        }
    }

    internal fun setStartTab(position: Int) {
        // The page change waits 100 ms and is tied to the view lifecycle owner. Passing `false` to
        // `setCurrentItem` jumps to the page without a scroll animation.
        viewLifecycleOwner.delayOnMainThread(100) {
            binding.fragmentVideoViewPager.setCurrentItem(position, false)
        }
    }

    private fun setupTabLayout() {
        viewScope?.launch {
            videoViewModel.getTabsAndListsFlow()
                .distinctUntilChanged { old, new -> areMapsEquivalent(old, new) }
                .collectLatest { categoryPlaylistsMap ->
                    if (categoryPlaylistsMap.isNotEmpty()) {
                        // Keeps up to 12 pages on each side of the current one alive instead of
                        // recreating them.
                        binding.fragmentVideoViewPager.offscreenPageLimit = 12
                        binding.fragmentVideoViewPager.adapter =
                            VideoCategoryFragmentAdapter(
                                childFragmentManager,
                                viewLifecycleOwner.lifecycle,
                                categoryPlaylistsMap
                            )

                        // Swiping is disabled, so pages change only through tab taps or
                        // `setStartTab`.
                        binding.fragmentVideoViewPager.isUserInputEnabled = false

                        // Titles follow ascending map keys: the map {2: "Women", 1: "Men"} gives
                        // ["Men", "Women"]. Entries with a null `menu_name` are dropped.
                        val menuNames =
                            categoryPlaylistsMap.toSortedMap().values.mapNotNull { it.menu_name }

                        // Open on the tab matching the user's team preference, else the first one
                        val startTab =
                            menuNames.find { it.uppercase() == GlobalState.teamPreference.name }
                        // `indexOf` returns -1 when no title matched, and `startTab` is null in
                        // that case. Example: with the preference name "MEN" and the titles
                        // ["Men", "Women"], the position is 0.
                        val startTabPos = menuNames.indexOf(startTab)
                        setStartTab(if (startTabPos == -1) 0 else startTabPos)

                        // Links the tab strip to the pager and labels each tab with the menu name
                        // at the same position.
                        TabLayoutMediator(
                            binding.tabLayout,
                            binding.fragmentVideoViewPager
                        ) { tab, position -> tab.text = menuNames[position] }
                            .attach()
                        binding.loading.invisible()
                    }
                }
        }

        // The listener is added once per call to `setupTabLayout`, outside the coroutine, so
        // rebuilding the tabs does not add another listener.
        binding.tabLayout.addOnTabSelectedListener(
            object : TabLayout.OnTabSelectedListener {
                override fun onTabSelected(tab: TabLayout.Tab?) {
                    trackOpenScreen(
                        "Video Home - ${tab?.text}",
                        "VideoCategoryFragment-${tab?.text}",
                        ArsenalConstants.SwrveEventName.videoHome.value
                    )
                }
                override fun onTabUnselected(tab: TabLayout.Tab?) {
                    trackCloseScreen(
                        "Video Home - ${tab?.text}",
                        "VideoCategoryFragment-${tab?.text}",
                        ArsenalConstants.SwrveEventName.videoHome.value
                    )
                }
                // Reselecting the current tab reports nothing.
                override fun onTabReselected(tab: TabLayout.Tab?) {}
            }
        )
    }
}

/**
 * Sizes must match first, since the check only walks keys of map1. Each key then counts as
 * matching only when all listed fields agree.
 */
fun areMapsEquivalent(map1: Map<Int, ArsenalPlaylist>, map2: Map<Int, ArsenalPlaylist>): Boolean {
    // Example: maps of sizes 3 and 2 return false here, before any key is compared.
    if (map1.size != map2.size) return false
    // A key that is missing from `map2` makes each `?.` comparison null. That counts as a mismatch
    // unless the field in `map1` is also null.
    return map1.all { (key, value) -> map2[key]?.id == value.id && map2[key]?.menu_name == value.menu_name && map2[key]?.menu_weight == value.menu_weight && map2[key]?.feed_id == value.feed_id && map2[key]?.position == value.position && map2[key]?.video_count == value.video_count &&  map2[key]?.related_playlists == value.related_playlists && map2[key]?.title == value.title && map2[key]?.page_url == value.page_url}
}
