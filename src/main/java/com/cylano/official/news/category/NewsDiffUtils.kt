/*
 * Tells RecyclerView's DiffUtil how an old and a new list of news items differ, so an adapter can
 * animate only the rows that changed. The constructor takes the new list first and the old list
 * second.
 */
package com.cylano.official.news.category

import androidx.recyclerview.widget.DiffUtil

import com.cylano.official.news.model.NewsListItem

class NewsDiffUtils(
    private val newNewsListItems: List<NewsListItem>,
    private val oldNewsListItems: List<NewsListItem>
) : DiffUtil.Callback() {
    override fun getOldListSize() = oldNewsListItems.size

    override fun getNewListSize() = newNewsListItems.size

    /**
     * Rows count as the same item whenever they share a runtime class, so any article matches any
     * other article. areContentsTheSame, using equals, then decides whether the row is rebound.
     */
    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int) =
        oldNewsListItems[oldItemPosition]::class == newNewsListItems[newItemPosition]::class

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int) =
        oldNewsListItems[oldItemPosition] == newNewsListItems[newItemPosition]
}
