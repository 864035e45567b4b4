/*
 * Shared helpers for the news list screens: the item diff for the outer adapter, a typeface reset,
 * and the date header text. The header reads "Today", "Yesterday" or a day with an ordinal suffix
 * plus an English month name.
 */
@file:JvmName("NewsListsAdapterKt")

package com.cylano.official.news.category

import android.graphics.Typeface
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import com.cylano.official.news.model.NewsArticle
import org.threeten.bp.ZonedDateTime
import org.threeten.bp.format.DateTimeFormatter
import timber.log.Timber
import java.util.Locale

val diffs = object : DiffUtil.ItemCallback<List<NewsArticle>>() {
    // Items match only when the article lists are equal, so changing any article makes a new item.
    // The size check in areContentsTheSame is already implied by that equality.
    override fun areItemsTheSame(oldItem: List<NewsArticle>, newItem: List<NewsArticle>) = oldItem == newItem
    override fun areContentsTheSame(oldItem: List<NewsArticle>, newItem: List<NewsArticle>) = oldItem == newItem && oldItem.size == newItem.size
}

fun TextView.reset() {
    // Only the typeface is reset to the default.
    typeface = Typeface.DEFAULT
}

fun NewsArticle.getNewsArticleDateheader(): String {
    // "Today" uses the system clock and default zone, while articleDate keeps its own zone when
    // reduced to a local date.
    val todayDate = ZonedDateTime.now()

    val articleDate = this.publishingDate
    return when {
        articleDate == null -> {
            // A missing date is logged and yields an empty header.
            Timber.e(Throwable("NewsArticleDateIsNull"), "article=$this")
            ""
        }
        articleDate.toLocalDate() == todayDate.toLocalDate() -> "Today"
        articleDate.toLocalDate() == todayDate.toLocalDate().minusDays(1) -> "Yesterday"
        else -> {
            val day = articleDate.dayOfMonth
            val ordinalSuffix = getOrdinalSuffix(day)
            val month = articleDate.format(DateTimeFormatter.ofPattern("MMMM", Locale.ENGLISH))
            "$day$ordinalSuffix $month"
        }
    }
}

/**
 * For example, 12 gives "th" through the teens rule, 22 gives "nd" and 31 gives "st".
 */
private fun getOrdinalSuffix(n: Int): String {
    return when {
        n in 11..13 -> "th"
        n % 10 == 1 -> "st"
        n % 10 == 2 -> "nd"
        n % 10 == 3 -> "rd"
        else -> "th"
    }
}
