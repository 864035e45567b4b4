package com.cylano.official.news.model

/**
 * A day's header in the news list ("Today", "Yesterday", "4th May").
 */
data class NewsDateHeader(val stringHeader: String) : NewsListItem {
    val date: String
        get() = stringHeader
}
