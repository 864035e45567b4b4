/*
 * Shows the news articles for one match as a grid, loaded from a view model shared with the host
 * activity, and swaps in an error panel when loading fails. The match comes in through the
 * fragment arguments set by newInstance and is read back in onCreate. It then drives the news
 * query, the analytics calls and article launches. onViewCreated wires the list before the first
 * load, and onSelected records analytics and loads again.
 */
package com.cylano.official.match_center.pages.matchnews

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.cylano.official.R
import com.cylano.official.analytics.AnalyticsLifecycleHelper
import com.cylano.official.base.DisposingFragment
import com.cylano.official.base.Selectable
import com.cylano.official.data.model.Match
import com.cylano.official.global.ActivityLauncher
import com.cylano.official.news.NewsViewModel
import com.cylano.official.news.category.NewsListAdapter
import com.cylano.official.news.category.NewsListAdapterType
import com.cylano.official.news.model.NewsArticle
import com.cylano.official.news.newsGridColumns
import com.cylano.official.util.DeviceInfo
import com.cylano.official.util.extensions.createGridLayoutManager
import com.cylano.official.util.extensions.gone
import com.cylano.official.util.extensions.visible
import io.reactivex.rxkotlin.subscribeBy
import javax.inject.Inject

class MatchNewsFragment : DisposingFragment(R.layout.fragment_match_news), Selectable {

    /**
     * Assigned in onCreate, so any use before that throws UninitializedPropertyAccessException.
     */
    private lateinit var matchFixture: Match

    /**
     * Activity-scoped, so every fragment of the same activity that asks for NewsViewModel gets the
     * same instance.
     */
    private val viewModel: NewsViewModel by activityViewModels { viewModelFactory }

    @Inject
    lateinit var analyticsHelper: AnalyticsLifecycleHelper

    @Inject
    lateinit var deviceInfo: DeviceInfo

    /**
     * Lazy so that deviceInfo is injected before the adapter is built.
     */
    private val adapter: NewsListAdapter by lazy {
        // Tapping an article opens it through launchNewsArticle, which passes this match along
        // with it.
        NewsListAdapter(NewsListAdapterType.MATCH_NEWS, deviceInfo.isTablet) { launchNewsArticle(it) }
    }

    companion object {
        fun newInstance(matchFixture: Match): MatchNewsFragment {
            val fragment = MatchNewsFragment()
            val args = Bundle()
            // This key must match the one read in onCreate.
            args.putParcelable("FIXTURE_KEY", matchFixture)
            fragment.arguments = args

            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Falls back to an empty Match when there are no arguments or no stored fixture, so the
        // fragment can still query and render.
        matchFixture = arguments?.getParcelable<Match>("FIXTURE_KEY") ?: Match()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        return inflater.inflate(R.layout.fragment_match_news, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The list is configured before loadData, so the first emission fills an adapter that is
        // already attached.
        setupAdapter()
        loadData()
        
        // The error texts are set on every new view, ready for when showNoNewsLayout reveals the
        // container.
        requireView().findViewById<TextView>(R.id.matchErrorTextTitle).text = getString(R.string.no_match_news_error_title)
        requireView().findViewById<TextView>(R.id.matchErrorTextSubtitle).text = getString(R.string.no_news_error_message)
    }

    override fun onSelected() {
        analyticsHelper.trackPageView(
                host = this,
                pageName = ANALYTICS_PAGE_NAME,
                pageTitle = ANALYTICS_PAGE_TITLE,
                swrvePageName = "",
                additional = arrayOf(ANALYTICS_FIXTURE_KEY to matchFixture.matchName)
        )

        // Event payload with the match name and its formatted date.
        hashMapOf<String, String>().apply {
            this["match"] = matchFixture.matchName
            this["match_date"] = matchFixture.formattedDate
            analyticsHelper.trackEvent("matches.match_detail_news", this)
        }

        // Each selection starts a fresh request, so the list refreshes whenever this page becomes
        // the selected one.
        loadData()
    }

    private fun setupAdapter() {
        val recyclerView = requireView().findViewById<RecyclerView>(R.id.matchNewsRecyclerView)
        recyclerView.adapter = adapter
        val layoutManager = context?.createGridLayoutManager(spanCount = newsGridColumns)
        // The adapter decides each item's width in columns: returning newsGridColumns makes an
        // item fill a whole row, and returning 1 takes a single cell.
        layoutManager?.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                return adapter.getSpanForPosition(position)
            }
        }
        recyclerView.layoutManager = layoutManager
    }

    private fun loadData() {
        // Each emission replaces the adapter's data and shows the list. An error hides the list
        // and shows the error panel instead. The subscription is handed to the base class through
        // add.
        add(viewModel.retrieveNewsForMatch(matchFixture)
                .subscribeBy(
                        onError = { showNoNewsLayout() },
                        onNext = { articles ->
                            adapter.setData(articles)
                            requireView().findViewById<RecyclerView>(R.id.matchNewsRecyclerView).visible()
                            requireView().findViewById<View>(R.id.errorContainer).gone()
                        }
                )
        )
    }

    private fun showNoNewsLayout() {
        val recyclerView = requireView().findViewById<RecyclerView>(R.id.matchNewsRecyclerView)
        recyclerView.gone()
        val errorContainer = requireView().findViewById<View>(R.id.errorContainer)
        errorContainer.visible()
    }

    /**
     * The match fixture goes with the article, so the article screen receives the context it was
     * opened from.
     */
    internal fun launchNewsArticle(newsArticle: NewsArticle) {
        ActivityLauncher.launchNewsArticle(
                activity,
                newsArticle,
                matchFixture
        )
    }
}

/**
 * Page name and title sent with every page view from onSelected.
 */
private const val ANALYTICS_PAGE_NAME = "match_centre"
private const val ANALYTICS_PAGE_TITLE = "match_news"
private const val ANALYTICS_FIXTURE_KEY = "Fixture"
