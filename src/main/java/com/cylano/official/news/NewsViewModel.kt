/*
 * Loads news articles, adds comment counts and reactions from a batch conversation lookup, and
 * publishes the results through MutableStateFlows that stay null until first filled.
 * getAllArticles is the shared loader: init and both getLatestNews variants run it before reading
 * allNewsArticles. Match articles come from a reactive stream and are enriched the same way. The
 * grouping helpers turn a given article list into dated sections.
 */
package com.cylano.official.news

import android.content.Context

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.cylano.official.data.model.Match
import com.cylano.official.data.repository.ChatRepository
import com.cylano.official.data.repository.NewsRepository
import com.cylano.official.news.model.GoogleAd
import com.cylano.official.news.model.NewsArticle
import com.cylano.official.news.model.NewsDateHeader
import com.cylano.official.news.model.NewsListItem
import com.cylano.official.util.safeRunSuspend
import com.cylano.official.util.extensions.isTablet

import java.util.Locale

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import kotlinx.coroutines.reactive.asFlow

import timber.log.Timber

import org.threeten.bp.ZonedDateTime
import org.threeten.bp.format.DateTimeFormatter

/**
 * Case-insensitive: "NEWS" and "news" both give "Men" and "Ladies" gives "Women". Any other string
 * is returned unchanged, keeping its original case.
 */
fun String.mapToUpdatedTypes(): String {
    return when (lowercase()) {
        "news" -> "Men"
        "ladies" -> "Women"
        else -> this
    }
}

class NewsViewModel @Inject constructor(
    private val newsRepository: NewsRepository,
    internal val chatRepository: ChatRepository,
    private val context: Context
) : ViewModel() {

    val allNewsArticles = MutableStateFlow<List<NewsArticle>?>(null)
    val articlesForMatch = MutableStateFlow<List<NewsArticle>?>(null)
    val latestNewsArticles = MutableStateFlow<List<NewsListItem>?>(null)
    val recommendedNewsArticles = MutableStateFlow<List<NewsArticle>?>(null)

    init {
        viewModelScope.launch(Dispatchers.IO) {
            getAllArticles()
        }
    }

    /**
     * Reloads all articles and keeps the first LATEST_NEWS_COUNT (4). When not on a tablet, 4
     * articles become article, article, GoogleAd, article, article, and no articles give only
     * GoogleAd.
     */
    fun getLatestNews() {
        viewModelScope.launch(Dispatchers.IO) {
            getAllArticles()
            val articles = when {
                (allNewsArticles.value?.size ?: 0) > LATEST_NEWS_COUNT -> allNewsArticles.value?.subList(0, LATEST_NEWS_COUNT)
                else -> allNewsArticles.value
            }.orEmpty().formatVideoTitles().map { it as NewsListItem }

            val articlesToDisplay = articles.toMutableList()

            // On phones an ad goes in as the third item, or at the end of short lists
            if (!context.isTablet) {
                when {
                    articlesToDisplay.size >= 3 -> articlesToDisplay.add(2, GoogleAd)
                    else -> articlesToDisplay.add(GoogleAd)
                }
            }
            latestNewsArticles.value = articlesToDisplay.toList()
        }
    }

    /**
     * Keeps articles that are not currentArticleId and whose type equals articleType exactly, case
     * included. No matches gives an empty list rather than null, so observers can tell a finished
     * load from a pending one.
     */
    fun getLatestNews(currentArticleId: Int? = null, articleType: String = "news") {
        viewModelScope.launch(Dispatchers.IO) {
            getAllArticles()
            val filteredArticles = allNewsArticles.value?.filter { it.id != currentArticleId && it.type == articleType }
                ?.takeIf { it.isNotEmpty() }
            val articles = when {
                (filteredArticles?.size ?: 0) > LATEST_NEWS_COUNT -> filteredArticles?.subList(0, LATEST_NEWS_COUNT)
                else -> filteredArticles
            }.orEmpty().formatVideoTitles()

            val articlesToDisplay = articles.toMutableList()
            recommendedNewsArticles.value = articlesToDisplay
        }
    }

    /**
     * Changes headlines in place on the same NewsArticle objects that allNewsArticles holds. Every
     * video article gets a prefix of spaces, one fewer at index 0, and the same list is returned.
     */
    private fun List<NewsArticle>.formatVideoTitles(): List<NewsArticle> {
        forEachIndexed { index, newsArticle ->
            if (newsArticle.video != null) {
                newsArticle.headline =
                    if (index == 0) "       ${newsArticle.headline}"
                    else "        ${newsArticle.headline}"
            }
        }
        return this
    }

    suspend fun getAllArticles() {
        val articles = newsRepository.getAllNewsArticlesFromAPI()
        newsRepository.formatVideoTitles(articles)

        // Articles without commentsInfo contribute no id. Ids "a" and "b" become "a,b" for one
        // batch request.
        val conversationIds = articles.mapNotNull { it.commentsInfo?.conversation_id }.joinToString(",")
        val conversations =
            safeRunSuspend {
                chatRepository
                    .getConversationsBatch(conversationIds).getOrNull()?.data?.conversations
            }

        // When the lookup yields no conversations or none matches, commentsCount and reactions are
        // null. A match with 5 comments and 2 replies gives 7.
        allNewsArticles.value = articles.map { article ->
            val conversation = conversations?.firstOrNull { it.conversationid == article.commentsInfo?.conversation_id }
            article.copy(
                commentsCount = conversation?.let { it.commentcount + it.replycount },
                reactions = conversation?.reactions
            )
        }
    }

    fun getArticlesWithHeaders(articles: List<NewsArticle>, newsType: String): List<NewsListItem> {
        val articlesAndHeaders = mutableListOf<NewsListItem>()
        // Only the exact string All keeps every article; other types are compared
        // case-insensitively.
        val filteredArticles = articles.filter { newsType == "All" || it.type.lowercase() == newsType.lowercase() }
        filteredArticles.forEachIndexed { index, article ->
            val previousArticle = filteredArticles.getOrNull(index - 1)
            // Don't add header if previous article has same date
            // e.g. if there are two articles published on the same date after each other, don't add the same header twice
            if (previousArticle?.publishingDate?.dayOfYear != article.publishingDate?.dayOfYear || index == 0) {
                articlesAndHeaders.add(NewsDateHeader(stringHeader = getNewsArticleDateheader(article)))
            }
            articlesAndHeaders.add(article)
        }
        return articlesAndHeaders.toList()
    }

    fun getArticleLists(articles: List<NewsArticle>, newsType: String): Map<Int?, List<NewsArticle>> {
        // groupBy keeps keys in order of first appearance and articles in their original order.
        // Articles with no publishingDate share the null key.
        return articles
            .filter { newsType == "All" || it.type.lowercase() == newsType.lowercase() }
            .groupBy { article: NewsArticle ->
                article.publishingDate?.dayOfYear
            }
    }

    private fun getNewsArticleDateheader(article: NewsArticle): String {
        val today = ZonedDateTime.now()
        val publishingDate = article.publishingDate
        if (publishingDate == null) {
            Timber.e(Throwable("NewsArticleDateIsNull"), "article=$article")
            return ""
        }
        val dayOfYear = publishingDate.dayOfYear
        // yesterday comes from minusDays, so on 1 January an article from 31 December of the prior
        // year still reads Yesterday. Older dates read like "22nd March", with an English month
        // name.
        return with(publishingDate) {
            val yesterday = today.minusDays(1)
            when {
                year == today.year && dayOfYear == today.dayOfYear -> "Today"
                year == yesterday.year && dayOfYear == yesterday.dayOfYear -> "Yesterday"
                else -> "${dayOfMonth}${getOrdinalSuffix(dayOfMonth)} ${
                    format(DateTimeFormatter.ofPattern("MMMM", Locale.ENGLISH))
                }"
            }
        }
    }

    private fun getOrdinalSuffix(n: Int): String {
        // 11, 12 and 13 take "th" despite their last digit, giving 1st, 12th, 22nd and 31st.
        return if (n in 11..13) {
            "th"
        } else {
            when (n % 10) {
                1 -> "st"
                2 -> "nd"
                3 -> "rd"
                else -> "th"
            }
        }
    }

    suspend fun getNewsArticlesForMatch(matchFixture: Match) {
        // A new emission makes collectLatest cancel the work on the previous one, including its
        // conversation lookup. This call suspends until the stream ends, and every item is cast to
        // NewsArticle.
        newsRepository.getNewsForMatch(matchFixture).asFlow().collectLatest { articles ->
            val conversationIds =
                articles.mapNotNull { (it as NewsArticle).commentsInfo?.conversation_id }.joinToString(",")

            val conversations = safeRunSuspend {
                chatRepository.getConversationsBatch(conversationIds).getOrNull()?.data?.conversations
            }

            articlesForMatch.value = articles.map { item ->
                val conversation =
                    conversations?.firstOrNull { it.conversationid == (item as NewsArticle).commentsInfo?.conversation_id }
                (item as NewsArticle).copy(
                    commentsCount = conversation?.let { it.commentcount + it.replycount },
                    reactions = conversation?.reactions
                )
            }
        }
    }

    suspend fun getNewsArticleCoroutine(articleId: String): NewsArticle? = newsRepository.getNewsArticle(articleId)

    /**
     * Returns the raw stream without comment counts or reactions, unlike getNewsArticlesForMatch.
     */
    fun retrieveNewsForMatch(matchFixture: Match) = newsRepository.getNewsForMatch(matchFixture)
}
