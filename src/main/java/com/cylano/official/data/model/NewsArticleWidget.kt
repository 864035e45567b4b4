/*
 * Plain value holder for a news article's title, image URL and id.
 */
package com.cylano.official.data.model

data class NewsArticleWidget(
    val title: String,
    val imageUrl: String,
    val id: String
)
