package com.cylano.official.news

import androidx.recyclerview.widget.DiffUtil
import com.cylano.official.news.model.NewsArticle

/**
 * Articles are the same item when their ids match; a changed headline, count or reaction rebinds it.
 */
fun getDiffs() = object : DiffUtil.ItemCallback<NewsArticle>() {
    override fun areItemsTheSame(oldItem: NewsArticle, newItem: NewsArticle) = oldItem.id == newItem.id

    override fun areContentsTheSame(oldItem: NewsArticle, newItem: NewsArticle) = oldItem == newItem
}
