/*
 * Runs as a WorkManager job that checks for articles and videos published since the user last
 * opened the news or video screens, stores the counts in the notifications data store, and posts a
 * local notification when new videos exist. doWork first reads both notification toggles and stops
 * early if either is off, then runs the article check and the video check in that order. The three
 * repositories are injected into lateinit fields after construction, so they must be set before
 * doWork runs. Notification posting creates its channel first, and the channel id must match the
 * one given to the builder.
 */
package com.cylano.official.menu.notifications.new_content_push

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context

import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.toBitmap
import androidx.navigation.NavDeepLinkBuilder
import androidx.work.CoroutineWorker
import androidx.work.Data
import androidx.work.WorkerParameters

import com.cylano.official.R
import com.cylano.official.analytics.ArsenalAnalytics
import com.cylano.official.data.datastore.NotificationsDataStoreManager
import com.cylano.official.data.repository.NewsRepository
import com.cylano.official.data.repository.VideoRepository
import com.cylano.official.main.MainActivity
import com.cylano.official.util.extensions.notificationManagerCompat
import com.cylano.official.util.extensions.isAtLeastAndroid8

import kotlinx.coroutines.flow.first

import java.time.ZonedDateTime

import javax.inject.Inject

import timber.log.Timber

/**
 * Needs the three lateinit fields filled in by a factory before WorkManager calls doWork;
 * otherwise the first access throws.
 */
class NewContentWorker @Inject constructor(
    val context: Context,
    parameters: WorkerParameters
) : CoroutineWorker(context, parameters) {

    companion object {
        private const val KEY_NEW_ARTICLES_RESULT = "KEY_NEW_ARTICLES_RESULT"
        /**
         * Public name for the work entry.
         */
        const val NEW_CONTENT_WORKER_ID = "NEW_CONTENT_WORKER_ID"
    }

    @Inject
    lateinit var newsRepository: NewsRepository

    @Inject
    lateinit var videoRepository: VideoRepository

    @Inject
    lateinit var dataStoreManager: NotificationsDataStoreManager

    override suspend fun doWork(): Result {
        // Either toggle being off ends the run as a success with empty output, so no counts are
        // stored and nothing is posted.
        if (!dataStoreManager.showNotifications.first()) {
            return Result.success(Data.Builder().putAll(emptyMap<String, Long>()).build())
        }
        if (!dataStoreManager.showNewContentNotifications.first()) {
            return Result.success(Data.Builder().putAll(emptyMap<String, Long>()).build())
        }
        ArsenalAnalytics.trackNewContentCheck()
        // The article count goes into the output data; the video check's return value is not kept.
        val numberOfNewArticles = checkForNewArticles()
        checkForNewVideos()
        return Result.success(
            Data.Builder().putAll(mapOf(KEY_NEW_ARTICLES_RESULT to numberOfNewArticles)).build()
        )
    }

    private suspend fun checkForNewArticles(): Long {
        val articles = newsRepository.getAllNewsArticlesFromAPI()
        // An empty result returns -1 before the store is touched, so the saved article count keeps
        // its previous value.
        if (articles.isEmpty()) return -1
        val lastOpenedNews = dataStoreManager.epochLastOpenedNewsFragment.first()
        // An article with no publishing date counts as epoch 0. For example, with lastOpenedNews
        // at 5000, an article dated 6000 ms counts, and an undated one does not, because 0 > 5000
        // is false.
        val newArticles = articles.filter {
            (it.publishingDate?.toInstant()?.toEpochMilli() ?: 0L) > lastOpenedNews
        }
        dataStoreManager.updateIntPreference(
            key = dataStoreManager.KEY_NEW_ARTICLES_NUMBER,
            newValue = newArticles.size
        )
        if (newArticles.isNotEmpty()) {
        }
        ArsenalAnalytics.trackNewContentCheckResult(newArticles.size.toLong())
        return newArticles.size.toLong()
    }

    private suspend fun checkForNewVideos(): Long {
        val lastOpenedVideoFragmentDate = dataStoreManager.dateLastOpenedVideoFragment.first()
        // Returns -2 if no video screen date has been saved yet; a null response returns -3 and
        // skips the store update.
        if (lastOpenedVideoFragmentDate.isEmpty()) return -2
        // Colons in the stored date are replaced with an escaped form before the date is put into
        // the query filter.
        val queryParams = "(publicationData.createdAt:>" +
            "${lastOpenedVideoFragmentDate.replace(":", "%5C%5C:")})"
        val response = videoRepository.getVideosFromStream(
            queryParams
        ) ?: return -3
        // Uses the total reported by the paging data, not the size of the returned page.
        val videos = response.pagingData.totalCount
        dataStoreManager.updateIntPreference(
            key = dataStoreManager.KEY_NEW_VIDEOS_NUMBER,
            newValue = videos
        )
        if (videos > 0) {
            postNewContentNotification()
        }
        return videos.toLong()
    }

    private fun postNewContentNotification() {
        try {
            // Runs before each post so the channel exists before the notification is sent on
            // Android 8 and later.
            createNotificationChannel(context)
            val contentIntent = NavDeepLinkBuilder(context)
                .setGraph(R.navigation.arsenal_navigation)
                .setDestination(R.id.home_fragment)
                .setComponentName(MainActivity::class.java)
                .createPendingIntent()
            val builder = if (isAtLeastAndroid8()) {
                // This channel id must match the one created in createNotificationChannel.
                Notification.Builder(context, "254")
            } else {
                @Suppress("DEPRECATION")
                Notification.Builder(context)
            }
            val title = context.getString(R.string.alerts_new_videos_title)
            val message = context.getString(R.string.alerts_new_videos_subtext)
            val largeIconDrawable = AppCompatResources.getDrawable(context, R.mipmap.ic_launcher_round)
            with(builder) {
                setVisibility(Notification.VISIBILITY_PUBLIC)
                setOngoing(false)
                setSmallIcon(R.drawable.arsenal_badge)
                if (isAtLeastAndroid8()) {
                    setColorized(false)
                }
                // Whole seconds times 1000 gives milliseconds, so the sub-second part of the time
                // is dropped.
                setWhen(ZonedDateTime.now().toEpochSecond() * 1000)
                setShowWhen(true)
                largeIconDrawable?.let { setLargeIcon(it.toBitmap(128, 128)) }
                setColor(ContextCompat.getColor(context, R.color.red))
                setContentTitle(title)
                setContentText(message)
                setStyle(Notification.BigTextStyle().bigText(message))
                setAutoCancel(true)
                setContentIntent(contentIntent)
            }
            val notification = builder.build()
            // A fixed id of 1 means a later post replaces the earlier notification instead of
            // adding another one.
            context.notificationManagerCompat.notify(1, notification)
            Timber.i("posted notification")
        } catch (e: Exception) {
            Timber.e(e, "Error while posting notification new article or video")
        }
    }

    /**
     * This function creates a Notification Channel, which is required for API >= 26
     *
     */
    private fun createNotificationChannel(context: Context) {
        if (isAtLeastAndroid8()) {
            val name = context.getString(R.string.alerts_new_videos_articles)
            val importance = NotificationManager.IMPORTANCE_DEFAULT
            val channel = NotificationChannel("254", name, importance).apply {
                setShowBadge(true)
                lockscreenVisibility = Notification.VISIBILITY_PUBLIC
            }
            context.notificationManagerCompat.createNotificationChannel(channel)
        }
    }
}
