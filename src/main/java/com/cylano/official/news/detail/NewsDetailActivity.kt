package com.cylano.official.news.detail

import com.cylano.official.data.model.Reaction

private const val ARTICLE_CSS_FILE = "article.css"
private const val HTML_MIME_TYPE = "text/html"
const val NEWS_ARTICLE_FIXTURE_KEY = "NEWS_ARTICLE_FIXTURE"
const val NEWS_ARTICLE_ID_KEY = "NEWS_ARTICLE_ID"
const val NEWS_ARTICLE_ID_KEY_WIDGET = "NEWS_ARTICLE_ID_KEY_WIDGET"
const val NEWS_ARTICLE_KEY = "NEWS_ARTICLE"
const val NEWS_SCREEN_CLASS_FOR_TRACKING_KEY = "SCREEN_CLASS"
const val NEWS_SCREEN_NAME_FOR_TRACKING_KEY = "SCREEN_NAME"
const val SWRVE_SCREEN_NAME_FOR_TRACKING_KEY = "SWRVE_SCREEN_NAME"

/**
 * Highest counts first, capped at list size: counts 3, 9, 5 with number 2 give 9, 5.
 */
fun List<Reaction>.getTopReactions(number: Int): List<EmojiData> {
    return this.sortedByDescending { it.count }.subList(0, minOf(number, this.size))
        .map { EmojiData(it.emojiCode, it.count.toString()) }
}

/**
 * Keeps the list's own order and turns each count into text.
 */
fun List<Reaction>.getReactions(): List<EmojiData> {
    return this.map { EmojiData(it.emojiCode, it.count.toString()) }
}
