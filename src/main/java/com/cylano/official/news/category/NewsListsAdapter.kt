/*
 * Outer adapter in which each item is a whole list of articles. Each row shows a date header above
 * a nested NewsListAdapter. Every bind builds a fresh inner adapter and records it in the shared
 * adapters set, after removing the adapter that holder showed before. Article clicks from any
 * inner list are forwarded to onArticleClicked.
 */
package com.cylano.official.news.category

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import com.cylano.official.databinding.ItemNewsListBinding
import com.cylano.official.news.model.NewsArticle
import com.cylano.official.util.extensions.createLinearLayoutManager
import kotlinx.android.extensions.LayoutContainer

class NewsListsAdapter(
    val onArticleClicked: (NewsArticle) -> Unit
) : ListAdapter<List<NewsArticle>, RecyclerView.ViewHolder>(diffs) {
    /**
     * Each bind adds its newly built inner adapter here; rebinding a holder replaces the one it
     * showed before.
     */
    val adapters = mutableSetOf<NewsListAdapter>()

    /**
     * The view is inflated without attaching to the parent, because RecyclerView attaches it
     * itself. Only one holder type is ever created.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder = NewsListsItemViewHolder(
        ItemNewsListBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    )

    /**
     * The cast is valid because onCreateViewHolder returns only NewsListsItemViewHolder.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) = (holder as NewsListsItemViewHolder).bind(
        articles = getItem(position),
        onArticleClicked = { article -> onArticleClicked.invoke(article) },
        adapters = adapters
    )

    class NewsListsItemViewHolder(
        val binding: ItemNewsListBinding
    ) : RecyclerView.ViewHolder(binding.root), LayoutContainer {
        override val containerView: View?
            get() = binding.root

        // The old inner adapter is removed from the set before the new one is added, so recycled
        // holders do not leave stale entries.
        fun bind(
            articles: List<NewsArticle>,
            onArticleClicked: (NewsArticle) -> Unit,
            adapters: MutableSet<NewsListAdapter>
        ) = with(binding) {
            (binding.listRecyclerview.adapter as? NewsListAdapter)?.let { adapters.remove(it) }
            val adapter = NewsListAdapter(
                NewsListAdapterType.NEWS,
                true
            ) { onArticleClicked.invoke(it) }.apply {
                setData(articles)
                adapters.add(this)
                // Stable ids are enabled before the adapter is attached at the assignment below,
                // which RecyclerView requires.
                setHasStableIds(true)
            }

            // The header comes from the first article's date. first() throws on an empty list.
            dateHeader.text = articles.first().getNewsArticleDateheader()
            binding.listRecyclerview.run {
                createLinearLayoutManager(0)
                // After the new adapter is assigned, change animations are turned off for the
                // inner list.
                this.adapter = adapter
                (itemAnimator as? SimpleItemAnimator)?.supportsChangeAnimations = false
            }
        }
    }
}
