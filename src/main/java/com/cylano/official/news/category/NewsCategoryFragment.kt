/*
 * Shows one category of news articles in a list whose layout depends on the device: a vertical
 * list of grouped lists on tablets and a grid with date headers on phones. The category type and
 * title come from the fragment arguments set by newInstance, and the article data lives in an
 * activity-scoped NewsViewModel. Each resume asks the view model to load all articles. The flow
 * observed in setupUi then regroups that data for the current category, fills the matching adapter
 * and updates the spinner and the empty-state view. Tapping an article in either adapter goes
 * through launchNewsArticle.
 */
package com.cylano.official.news.category

import android.os.Bundle
import android.view.View
import androidx.core.view.isGone
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.cylano.official.R
import com.cylano.official.custom_views.NestedRecyclerView
import com.cylano.official.databinding.FragmentNewsCategoryBinding
import com.cylano.official.global.openNewsArticle
import com.cylano.official.news.NewsViewModel
import com.cylano.official.news.model.NewsArticle
import com.cylano.official.news.newsGridColumns
import com.cylano.official.util.extensions.createGridLayoutManager
import com.cylano.official.util.extensions.createLinearLayoutManager
import com.cylano.official.util.extensions.isTablet
import com.cylano.official.util.extensions.observeFlow
import com.cylano.official.util.extensions.viewBinding
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

@AndroidEntryPoint
class NewsCategoryFragment : Hilt_NewsCategoryFragment(R.layout.fragment_news_category) {
    /**
     * Packs the four values into the arguments Bundle, so they are restored along with the
     * fragment when it is recreated.
     */
    companion object {
        fun newInstance(type: String, title: String, trackingId: String, event: String) = NewsCategoryFragment().apply {
            arguments = Bundle().apply {
                putString(newsFilterTypeKey, type)
                putString(newsFilterTitleKey, title)
                putString(newsFilterAnalyticsKey, trackingId)
                putString(newsFilterSwrveEvent, event)
            }
        }

        const val TAG = "News List Fragment"
        const val newsFilterTypeKey = "NEWS_FILTER_TYPE"
        const val newsFilterTitleKey = "NEWS_FILTER_TITLE"
        const val newsFilterAnalyticsKey = "NEWS_FILTER_ANALYTICS"
        const val newsFilterSwrveEvent = "NEWS_FILTER_SWRVE_EVENT"
    }

    /**
     * Filled in onCreate from the arguments, and left as an empty string when an argument is
     * absent.
     */
    private var newsType: String = ""
    private var newsTitle: String = ""
    private var newsTrackingName: String = ""

    private val binding by viewBinding { FragmentNewsCategoryBinding.bind(it) }

    /**
     * Scoped to the host activity, so this fragment shares the same article data with the
     * activity's other fragments.
     */
    private val viewModel: NewsViewModel by activityViewModels()

    /**
     * Built lazily because it needs a Context. It is first touched in setupAdapter, after the view
     * exists.
     */
    private val newsListAdapter by lazy {
        NewsListAdapter(
            NewsListAdapterType.NEWS,
            requireContext().isTablet
        ) { launchNewsArticle(it) }
    }

    private val globalAdapter by lazy {
        NewsListsAdapter { launchNewsArticle(it) }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        newsType = arguments?.getString(newsFilterTypeKey) ?: ""
        newsTitle = arguments?.getString(newsFilterTitleKey) ?: ""
        newsTrackingName = arguments?.getString(newsFilterAnalyticsKey) ?: ""
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupUi(binding)
    }

    /**
     * Reloads on every resume, not only the first. The result is not used here; it reaches the UI
     * through allNewsArticles, which setupUi observes.
     */
    override fun onResume() {
        lifecycleScope.launch(Dispatchers.IO) {
            viewModel.getAllArticles()
        }

        super.onResume()
    }

    private fun setupUi(binding: FragmentNewsCategoryBinding) {
        setupAdapter()

        // A null list means the articles are not loaded yet. Either way, the list is filtered down
        // to newsType by the view model before it is shown.
        observeFlow(viewModel.allNewsArticles) { articles ->
            if (context?.isTablet != false) {
                val groupedArticlesMap = viewModel.getArticleLists(articles ?: listOf(), newsType)
                globalAdapter.submitList(groupedArticlesMap.entries.map { it.value })
            } else {
                val articleListHeaders = viewModel.getArticlesWithHeaders(articles ?: listOf(), newsType)
                newsListAdapter.setData(articleListHeaders)
            }

            // For null, the spinner shows and the error stays hidden. For an empty list, the
            // spinner hides and the error shows. For a non-empty list, both are hidden.
            binding.loadingSpinner.isGone = articles != null
            binding.noNewsError.noNewsErrorTextTitle.text = resources.getString(R.string.no_news_error_title, newsTitle)
            binding.noNewsError.root.isGone = articles == null || articles.isNotEmpty()
        }
    }

    private fun setupAdapter() {
        val isTablet = context?.isTablet == true
        if (isTablet) {
            (binding.newsRecyclerView as NestedRecyclerView).run {
                // The outer fragment's context is named explicitly because a bare context inside
                // run would resolve to the RecyclerView's context.
                layoutManager = this@NewsCategoryFragment.context?.createLinearLayoutManager(RecyclerView.VERTICAL)
                adapter = globalAdapter
                setHasFixedSize(true)
                // A zero change duration shows updated items without the change animation.
                itemAnimator?.changeDuration = 0L
            }
        } else {
            (binding.newsRecyclerView as RecyclerView).run {
                // The span lookup asks the adapter for each position's span, so some rows, such as
                // headers, can be wider than one grid column.
                layoutManager = context.createGridLayoutManager(spanCount = newsGridColumns).apply {
                    this.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                        override fun getSpanSize(position: Int): Int = newsListAdapter.getSpanForPosition(position)
                    }
                }
                itemAnimator = null
                adapter = newsListAdapter
            }
        }
    }

    private fun launchNewsArticle(newsArticle: NewsArticle) {
        // For example, a newsType of "sports" gives the tracking screen name "News - sports".
        openNewsArticle(requireContext(), newsArticle, screenNameForTracking = "News - $newsType", screenClassForTracking = "news_fragment")
    }
}
