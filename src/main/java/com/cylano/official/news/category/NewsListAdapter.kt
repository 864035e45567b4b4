/*
 * Shows news items in a RecyclerView, picking a row layout for each position from the adapter
 * type, the tablet flag, the position and the item's class. getItemViewType returns a layout
 * resource id. onCreateViewHolder uses that id to inflate the matching binding and holder, and
 * onBindViewHolder fills the holder according to the item's class. setData diffs the incoming list
 * against the held one before swapping it in. getSpanForPosition gives a grid layout the width of
 * each row from the same type, tablet flag and position rules.
 */
package com.cylano.official.news.category

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

import com.cylano.official.R
import com.cylano.official.databinding.ItemMatchNewsHeaderBinding
import com.cylano.official.databinding.ItemNewsHeaderBinding
import com.cylano.official.databinding.ItemNewsListArticleBinding
import com.cylano.official.databinding.ItemNewsListHeaderArticleBinding
import com.cylano.official.databinding.ModuleHomeGoogleAdBinding
import com.cylano.official.news.model.GoogleAd
import com.cylano.official.news.model.NewsArticle
import com.cylano.official.news.model.NewsDateHeader
import com.cylano.official.news.model.NewsListItem
import com.cylano.official.news.newsGridColumns

class NewsListAdapter(
    private val newsListAdapterType: NewsListAdapterType = NewsListAdapterType.NEWS,
    private val isTablet: Boolean = false,
    private val modulePosition: Int = -1,
    val newsArticleCallback: ((newsArticle: NewsArticle) -> Unit)
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * The list currently displayed; it changes only through setData.
     */
    private var newsArticles: List<NewsListItem> = listOf()

    override fun getItemCount() = newsArticles.size

    /**
     * Example: for LATEST_NEWS on a phone, position 0 always gets the header article layout,
     * whatever the item's class. NEWS applies the same rule at position 1. On a tablet neither
     * rule applies. Ads get their own layout only in LATEST_NEWS on a phone and otherwise use the
     * plain article layout.
     */
    override fun getItemViewType(position: Int): Int {
        return when (newsListAdapterType) {
            // On a tablet, MATCH_NEWS date headers use the article layout. onBindViewHolder has no
            // branch for a NewsDateHeader in an article holder.
            NewsListAdapterType.MATCH_NEWS -> if (newsArticles[position] is NewsDateHeader && !isTablet) {
                R.layout.item_match_news_header
            } else {
                R.layout.item_news_list_article
            }
            NewsListAdapterType.LATEST_NEWS -> {
                when {
                    position == 0 && !isTablet -> R.layout.item_news_list_header_article
                    newsArticles[position] is NewsDateHeader -> R.layout.item_news_header
                    newsArticles[position] is GoogleAd && !isTablet -> R.layout.module_home_google_ad
                    else -> R.layout.item_news_list_article
                }
            }
            NewsListAdapterType.NEWS -> {
                when {
                    position == 1 && !isTablet -> R.layout.item_news_list_header_article
                    newsArticles[position] is NewsDateHeader -> R.layout.item_news_header
                    else -> R.layout.item_news_list_article
                }
            }
        }
    }

    /**
     * viewType is the layout id from getItemViewType. Any id not matched here, item_news_header
     * included, inflates the date header row.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            R.layout.item_news_list_header_article -> {
                val binding = ItemNewsListHeaderArticleBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )

                NewsListHeaderViewHolder(binding)
            }
            R.layout.item_news_list_article -> {
                val binding = ItemNewsListArticleBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )

                NewsListItemViewHolder(binding)
            }
            R.layout.item_match_news_header -> {
                val binding = ItemMatchNewsHeaderBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )

                MatchNewsDateHeaderViewHolder(binding)
            }
            R.layout.module_home_google_ad -> {
                val binding = ModuleHomeGoogleAdBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                GoogleAdViewHolder(binding)
            }
            else -> {
                val binding = ItemNewsHeaderBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )

                NewsDateHeaderViewHolder(binding)
            }
        }
    }

    /**
     * Binding depends on both the item's class and the holder's class. A pairing not listed below
     * leaves the holder as it was inflated or recycled.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = newsArticles[position]

        if (item is NewsArticle) {
            // The listener is set again on every bind, so a recycled view reports the article now
            // at its position.
            holder.itemView.setOnClickListener {
                newsArticleCallback.invoke(item)
            }

            when (holder) {
                is NewsListItemViewHolder -> {
                    holder.bind(item)
                }
                is NewsListHeaderViewHolder -> {
                    holder.bind(item)
                }
            }
        } else if (item is NewsDateHeader) {
            when (holder) {
                is MatchNewsDateHeaderViewHolder -> holder.bind(item)
                is NewsDateHeaderViewHolder -> holder.bind(item)
            }
        } else if (item is GoogleAd) {
            (holder as? GoogleAdViewHolder)?.bind(modulePosition)
        }
    }

    /**
     * Computes the diff on the calling thread, with the held list as the old side, then dispatches
     * the change notifications and keeps the caller's list as the new data.
     */
    fun setData(data: List<NewsListItem>) {
        val diffResult = DiffUtil.calculateDiff(NewsDiffUtils(data, newsArticles))
        diffResult.dispatchUpdatesTo(this)
        newsArticles = data
    }

    // Headers and lead articles take the full grid width (3), other tablet items a single column
    fun getSpanForPosition(position: Int): Int {
        // On a phone every position returns newsGridColumns. Example on a tablet with NEWS:
        // position 1 returns newsGridColumns, and an article at position 2 returns 1. A date
        // header at any position returns newsGridColumns.
        return if (
            isTablet &&
            newsArticles[position] !is NewsDateHeader &&
            !(newsListAdapterType == NewsListAdapterType.LATEST_NEWS && isTablet && position == 0) &&
            !(newsListAdapterType == NewsListAdapterType.NEWS && position == 1) &&
            !(newsListAdapterType == NewsListAdapterType.MATCH_NEWS && isTablet && position == 1)
        ) {
            1
        } else {
            newsGridColumns
        }
    }
}
