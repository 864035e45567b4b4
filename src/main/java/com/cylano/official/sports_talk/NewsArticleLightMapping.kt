/*
 * Builds the small, bundle-ready article from a full NewsArticle.
 */
package com.cylano.official.sports_talk

import com.cylano.official.news.model.NewsArticle

/**
 * The publishing date becomes epoch milliseconds; a missing date stays null.
 */
fun NewsArticle.toLightArticle() = NewsArticleLight(
    id = id,
    title = headline,
    author = author,
    commentsInfo = commentsInfo,
    mainImageUrl = mainImageUrl,
    epochMs = publishingDate?.toInstant()?.toEpochMilli()
)
