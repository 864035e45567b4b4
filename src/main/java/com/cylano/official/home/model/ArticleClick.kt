/*
 * An interaction case that carries a NewsArticle; as a data class, it compares by that value.
 */
package com.cylano.official.home.model

import com.cylano.official.news.model.NewsArticle

data class ArticleClick(val newsArticle: NewsArticle) : HomeModuleInteraction()
