/*
 * Wraps a fixed NewsArticleWidget in a suspend function that ignores its argument and always
 * returns the constructor value.
 */
package com.cylano.official.global

import com.cylano.official.data.model.NewsArticleWidget

internal class ArsenalApplicationNewsArticleWidgetProvider(
    private val newsArticleData: NewsArticleWidget,
) : suspend (NewsArticleWidget) -> NewsArticleWidget {
    override suspend fun invoke(_widget: NewsArticleWidget): NewsArticleWidget {
        return newsArticleData
    }
}
