/*
 * Shows a list of the latest news articles on the home screen. Attaching the widget builds a
 * NewsListAdapter and picks a horizontal layout on tablets and a vertical one on phones. It then
 * asks the news view model to load the latest news and feeds each article list it delivers into
 * the adapter. Tapping an article sends an ArticleClick through the interaction callback.
 */
package com.cylano.official.home.widgets

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.cylano.official.databinding.ModuleHomeLatestNewsBinding
import com.cylano.official.home.model.ArticleClick
import com.cylano.official.home.model.HomeModuleInteraction
import com.cylano.official.news.NewsViewModel
import com.cylano.official.news.category.NewsListAdapter
import com.cylano.official.news.category.NewsListAdapterType
import com.cylano.official.util.DeviceInfo
import com.cylano.official.util.extensions.createLinearLayoutManager
import com.cylano.official.util.extensions.getFlow
import javax.inject.Inject

class LatestNewsWidget(
    private val position: Int,
    private val interaction: (interaction: HomeModuleInteraction) -> Unit,
    private val isTablet: Boolean,
    private val newsViewModel: NewsViewModel,
    private val lifecycleOwner: LifecycleOwner
) : Widget() {
    @Inject
    lateinit var deviceInfo: DeviceInfo
    lateinit var binding: ModuleHomeLatestNewsBinding
    var adapter: NewsListAdapter? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup): View {
        binding = ModuleHomeLatestNewsBinding.inflate(inflater, container, false)
        return binding.root.apply { this@LatestNewsWidget.view = this }
    }

    override fun onAttached() {
        // A new adapter replaces any earlier one on every attach; position and isTablet are passed
        // straight to it.
        adapter = NewsListAdapter(NewsListAdapterType.LATEST_NEWS, isTablet, position) { article ->
            interaction(ArticleClick(article))
        }
        binding.moduleLatestNewsRecyclerView.adapter = adapter
        if (isTablet) {
            binding.moduleLatestNewsRecyclerView.layoutManager =
                binding.root.context.createLinearLayoutManager(RecyclerView.HORIZONTAL)
        } else {
            binding.moduleLatestNewsRecyclerView.layoutManager =
                LinearLayoutManager(binding.root.context)
        }

        // The load is requested before the collector is set up, and newsItems that arrive as null
        // are shown as an empty list.
        newsViewModel.getLatestNews()
        lifecycleOwner.getFlow(
            flow = newsViewModel.latestNewsArticles
        ) { newsItems ->
            adapter?.setData(newsItems ?: emptyList())
        }
    }
}
