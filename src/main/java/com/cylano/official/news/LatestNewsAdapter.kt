/*
 * Shows NewsArticle rows with a thumbnail and a trimmed headline, and lets ListAdapter diff each
 * submitted list. A row click is resolved to the item at the holder's current position and passed
 * to the optional onArticleClicked callback.
 */
package com.cylano.official.news

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.cylano.official.databinding.ItemArticleBinding
import com.cylano.official.news.model.NewsArticle
import com.cylano.official.util.extensions.loadImageAndScale

class LatestNewsAdapter(
    private val onArticleClicked: ((article: NewsArticle) -> Unit)? = null
) : ListAdapter<NewsArticle, RecyclerView.ViewHolder>(getDiffs()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding =
            ItemArticleBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ArticleViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The listener reads adapterPosition when the click happens instead of capturing position,
        // so the right article is reported after items move. Clicks while the holder reports
        // NO_POSITION are ignored.
        holder.itemView.setOnClickListener {
            val currentPosition = holder.adapterPosition
            if (currentPosition != RecyclerView.NO_POSITION) {
                onArticleClicked?.invoke(getItem(currentPosition))
            }
        }
        (holder as ArticleViewHolder).bind(getItem(position))
    }

    class ArticleViewHolder(val binding: ItemArticleBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(article: NewsArticle) {
            with(binding) {
                newsListItemImage.loadImageAndScale(article.thumbnailUrl)
                newsListItemHeadline.text = article.headline.trim()
            }
        }
    }
}
