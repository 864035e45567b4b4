/*
 * Pushes fresh data into the app's Glance home-screen widgets in two independent blocks, match
 * first, then news. Each block is wrapped in runCatching, so a failure in the match step is logged
 * through Timber and the news step still runs. The match block also stores its result on the
 * application as matchWidgetData.
 */
package com.cylano.official.global

import androidx.glance.appwidget.GlanceAppWidgetManager
import androidx.glance.appwidget.state.updateAppWidgetState
import com.cylano.official.data.model.NewsArticleWidget
import com.cylano.official.widgets.MatchWidget
import com.cylano.official.widgets.NewsWidget
import com.cylano.official.widgets.getStateForMatchWidget
import timber.log.Timber

/**
 * Refreshes the data behind the match and news home-screen widgets and redraws every placed
 * widget. The match state is worked out from the current match, fixtures, live data and live
 * coverage; the news widget shows the latest article.
 */
suspend fun updateWidgetsCoroutine(application: ArsenalApplication) {
    val glanceManager = GlanceAppWidgetManager(application)

    runCatching {
        application.matchWidgetData = getStateForMatchWidget(
            GlobalState.teamPreference,
            application.liveRepository,
            application.matchLiveRepository,
            application.matchRepository
        )
        val matchWidget = MatchWidget()
        // Each placed instance gets its state rewritten, then update() redraws it; with no
        // instances placed the loop does nothing.
        glanceManager.getGlanceIds(MatchWidget::class.java).forEach { glanceId ->
            updateAppWidgetState(
                application,
                matchWidget.stateDefinition,
                glanceId,
                ArsenalApplicationMatchWidgetProvider(application)
            )
            matchWidget.update(application, glanceId)
        }
    }.onFailure { Timber.e(it) }

    runCatching {
        // When the API returns no articles the block returns early, leaving existing news widgets
        // as they were.
        val latestArticle = application.newsRepository.getAllNewsArticlesFromAPI().firstOrNull()
            ?: return@runCatching
        // The main image is used unless it is empty, in which case the thumbnail URL is taken; the
        // id is turned into a string.
        val newsArticleWidget = NewsArticleWidget(
            title = latestArticle.headline,
            imageUrl = latestArticle.mainImageUrl.ifEmpty { latestArticle.thumbnailUrl },
            id = latestArticle.id.toString()
        )
        val newsWidget = NewsWidget()
        // Every placed news widget receives the same article.
        glanceManager.getGlanceIds(NewsWidget::class.java).forEach { glanceId ->
            updateAppWidgetState(
                application,
                newsWidget.stateDefinition,
                glanceId,
                ArsenalApplicationNewsArticleWidgetProvider(newsArticleWidget)
            )
            newsWidget.update(application, glanceId)
        }
    }.onFailure { Timber.e(it) }
}
