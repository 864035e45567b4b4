/*
 * Builds the news screen as a tabbed ViewPager of NewsCategoryFragment pages. loadData first
 * refreshes articles in the activity-scoped NewsViewModel, then fetches the config whose
 * newsCategories drive setupViewPager. The pager always opens with an All page followed by one
 * page per category, then jumps to the tab that matches the team preference. The TabLayout mirrors
 * the pager, and each tab change sends open or close screen tracking.
 */
package com.cylano.official.news

import androidx.fragment.app.activityViewModels
import com.cylano.official.R
import com.cylano.official.data.datastore.NotificationsDataStoreManager
import com.cylano.official.data.model.ArsenalUser
import com.cylano.official.data.model.NewsCategory
import com.cylano.official.data.repository.ArsenalConfigRepository
import com.cylano.official.databinding.FragmentNewsBinding
import com.cylano.official.global.ArsenalConstants.SwrveEventName
import com.cylano.official.global.GlobalState
import com.cylano.official.main.FragmentNavAdapter
import com.cylano.official.news.category.NewsCategoryFragment
import com.cylano.official.util.extensions.delayOnMainThread
import com.cylano.official.util.extensions.viewBinding
import com.cylano.official.util.extensions.viewScope
import com.google.android.material.tabs.TabLayout
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class NewsFragment : Hilt_NewsFragment(R.layout.fragment_news) {

    @Inject
    lateinit var arsenalConfigRepo: ArsenalConfigRepository

    @Inject
    lateinit var notificationsDataStoreManager: NotificationsDataStoreManager

    private val binding by viewBinding(FragmentNewsBinding::bind)
    /**
     * Scoped to the hosting activity, so this instance and its flows are shared with any other
     * fragment of that activity that obtains it the same way.
     */
    private val viewModel: NewsViewModel by activityViewModels()

    override fun loadData() {
        // Nothing loads if viewScope is null. The config request starts only after getAllArticles
        // returns, and the non-success branch of fold goes to onError instead of building the
        // pager.
        viewScope?.launchWhenStarted {
            viewModel.getAllArticles()
            arsenalConfigRepo.getApiConfig().fold({
                setupViewPager(it.newsCategories)
                onFinishedLoading()
            }, ::onError)
        }
    }

    private fun setStartTab(index: Int) {
        // Scheduled through delayOnMainThread with 200 and tied to viewLifecycleOwner;
        // smoothScroll is false, so the pager jumps straight to the tab.
        viewLifecycleOwner.delayOnMainThread(200) {
            binding.fragmentNewsViewPager.setCurrentItem(index, false)
        }
    }

    private fun setupViewPager(newsCategories: List<NewsCategory>) {
        with(binding.fragmentNewsViewPager) {
            // There are this many categories plus the All page, so this limit covers every other
            // page from any position and no category page is dropped while swiping.
            offscreenPageLimit = newsCategories.count()
            val newsAdapter = FragmentNavAdapter(childFragmentManager)

            val newsTypeAll = getString(R.string.news_type_all)
            newsAdapter.addFragment(
                NewsCategoryFragment.newInstance(
                    newsAll,
                    newsAll,
                    newsTypeAll,
                    "news.home_all"
                ), newsAll
            )

            // Each category page gets its lowercased key as type and its title with " news"
            // removed, so "Men News" becomes "men". The tab label keeps the untouched title.
            newsCategories.forEach { newsCategory ->
                newsAdapter.addFragment(
                    fragment = NewsCategoryFragment.newInstance(
                        type = newsCategory.key.lowercase(),
                        title = newsCategory.title.lowercase().replace(" news", ""),
                        trackingId = newsCategory.analyticsTitle,
                        event = newsCategory.swrveEvents
                    ), newsCategory.title
                )
            }
            adapter = newsAdapter


            // Index of the first title whose uppercase form equals the preference name.
            // indexOf(null) gives -1 when nothing matches, which falls back to 0. For example,
            // titles Men and Women with a preference named WOMEN give 1, and so tab 2.
            val teamPref = newsCategories.map { it.title }
                .firstOrNull { it.uppercase() == GlobalState.teamPreference.name }
                .let { newsCategories.map { it.title }.indexOf(it).takeIf { it != -1 } ?: 0 }

            // add 1 to index, as zero is the All page
            val tabIndex =
                if (GlobalState.teamPreference != ArsenalUser.TeamPreference.ALL) teamPref + 1 else 0
            setStartTab(tabIndex)
        }

        trackOpenScreen(
            "News - ALL",
            "NewsCategoryFragment- ALL",
            SwrveEventName.newsHome.value
        )
        with(binding.tabLayout) {
            setupWithViewPager(binding.fragmentNewsViewPager)
            addOnTabSelectedListener(
                object : TabLayout.OnTabSelectedListener {
                    override fun onTabReselected(tab: TabLayout.Tab?) {
                        tab?.let {
                            trackOpenScreen(
                                "News - ${it.text}",
                                "NewsCategoryFragment-${it.text}",
                                SwrveEventName.newsHome.value
                            )
                        }
                    }

                    override fun onTabSelected(tab: TabLayout.Tab?) {
                        tab?.let {
                            trackOpenScreen(
                                "News - ${it.text}",
                                "NewsCategoryFragment-${it.text}",
                                SwrveEventName.newsHome.value
                            )
                        }
                    }

                    override fun onTabUnselected(tab: TabLayout.Tab?) {
                        tab?.let {
                            trackCloseScreen(
                                "News - ${it.text}",
                                "NewsCategoryFragment-${it.text}",
                                SwrveEventName.newsHome.value
                            )
                        }
                    }
                }
            )
        }
    }

    companion object {
        fun newInstance() = NewsFragment()
    }
}
