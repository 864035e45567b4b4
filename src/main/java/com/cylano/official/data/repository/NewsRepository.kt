/*
 * Fetches news from ArsenalApi and turns each NewsResponse into NewsArticle lists through
 * mapNewsResponse. Match news comes back as RxJava Flowables that subscribe on the IO scheduler
 * and deliver on the Android main thread. The full feed and single articles use suspend functions
 * instead. getAllNewsArticlesFromAPI and getLatestMatchNews turn failures into empty lists.
 */
package com.cylano.official.data.repository

import com.cylano.official.api.ExceptionTransformers
import com.cylano.official.api.ScheduleProvider
import com.cylano.official.api.arsenal.ArsenalApi
import com.cylano.official.data.datastore.NotificationsDataStoreManager
import com.cylano.official.data.model.Match
import com.cylano.official.data.model.NewsResponse
import com.cylano.official.news.model.NewsArticle
import com.cylano.official.news.model.NewsListItem
import com.cylano.official.news.model.toNewsArticle
import com.cylano.official.util.safeRunSuspend
import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

@Singleton
class NewsRepository @Inject constructor(
    private val arsenalApi: ArsenalApi,
    private val scheduleProvider: ScheduleProvider,
    private val exceptionTransformers: ExceptionTransformers,
    private val notificationsDataStoreManager: NotificationsDataStoreManager
) {

    private fun getNewsArticles(): Flowable<List<NewsArticle>> =
        arsenalApi.getNews()
            .compose(exceptionTransformers.wrapRetrofitExceptionSingle())
            .subscribeOn(Schedulers.io())
            .toFlowable()
            .map { mapNewsResponse(it, API_RESPONSE) }
            .observeOn(AndroidSchedulers.mainThread())

    /**
     * A null response or a null news list gives an empty list. For example, asking for match "42"
     * and getting a response tagged "7" also yields an empty list.
     */
    private fun mapNewsResponse(response: NewsResponse?, matchId: String): List<NewsArticle> {
        // keep the response only when its matchId matches or is absent
        return response
            ?.takeIf { it.matchId == matchId || it.matchId == null }
            ?.let { it.news?.map { it.toNewsArticle() } }
            .orEmpty()
    }

    suspend fun getAllNewsArticlesFromAPI(): List<NewsArticle> {
        return withContext(Dispatchers.IO) {
            // Any exception from the call is caught and becomes null, so a failed request returns
            // an empty list rather than throwing.
            runCatching { arsenalApi.getNewsCoroutine() }
                .getOrNull()
                .let { mapNewsResponse(it, API_RESPONSE) }
        }
    }

    private fun getMatchNewsArticles(matchId: String): Flowable<List<NewsArticle>> =
        arsenalApi.getNewsForMatch(matchId)
            .subscribeOn(Schedulers.io())
            .compose(scheduleProvider.getSchedulersForSingle())
            .toFlowable()
            .map {
                // Filtering uses the requested matchId, so a body for another match is dropped.
                mapNewsResponse(it.body(), matchId)
            }
            .observeOn(AndroidSchedulers.mainThread())

    suspend fun getNewsArticle(articleId: String): NewsArticle? {
        return safeRunSuspend {
            arsenalApi.getNewsArticleCoroutineWithTicketTracking(articleId)?.toNewsArticle()
        }
    }

    /**
     * There is no error handler here, so API errors reach the subscriber unchanged.
     */
    fun getNewsForMatch(matchFixture: Match): Flowable<List<NewsListItem>> = getMatchNewsArticles(matchFixture.id)
            .map { articles -> articles as List<NewsListItem> }

    /**
     * A Single converted to Flowable emits at most one list. With onErrorReturn, a failure emits
     * one empty list and then completes.
     */
    fun getLatestMatchNews(matchId: String): Flowable<List<NewsArticle>> =
        getMatchNewsArticles(matchId)
            .onErrorReturn { emptyList() }
            .map { articles -> formatVideoTitles(articles) }

    fun formatVideoTitles(articles: List<NewsArticle>): List<NewsArticle> {
        articles.forEach {
            if (it.video != null) {
                it.headline
            }
        }
        return articles
    }

    private companion object {
        /**
         * Serves as the expected matchId for the general feed, so only responses with this tag or
         * no tag pass the filter.
         */
        private const val API_RESPONSE = "NewsResponse"
    }
}
