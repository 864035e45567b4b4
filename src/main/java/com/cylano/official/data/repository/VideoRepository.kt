/*
 * Serves video data from three APIs. The suspend functions return what ArsenalVideoAPI or
 * StreamAMGVideoApi gives, and some of them pick one playlist out of the list. The RxJava methods
 * on ArsenalApi apply the scheduler and exception transformers before mapping. The private helpers
 * turn a publish date into a header label.
 */
package com.cylano.official.data.repository

import com.cylano.official.api.ExceptionTransformers
import com.cylano.official.api.ScheduleProvider
import com.cylano.official.api.arsenal.ArsenalApi
import com.cylano.official.api.arsenal.ArsenalVideoAPI
import com.cylano.official.api.arsenal.StreamAMGVideoApi
import com.cylano.official.data.model.ApiVideoResponse
import com.cylano.official.data.model.ArsenalPlaylist
import com.cylano.official.data.model.ArsenalPlaylistByPlayer
import com.cylano.official.data.model.KsToken
import com.cylano.official.data.model.StreamResponse
import com.cylano.official.data.model.toVideo
import com.cylano.official.util.extensions.getSuffixFromDay
import io.reactivex.Single
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class VideoRepository @Inject constructor(
    private val arsenalApi: ArsenalApi,
    private val arsenalVideoAPI: ArsenalVideoAPI,
    private val streamAMGVideoApi: StreamAMGVideoApi,
    private val scheduleProvider: ScheduleProvider,
    private val exceptionTransformers: ExceptionTransformers
) {



    suspend fun getLatestVideos() : ArsenalPlaylist? {
        val playlist = arsenalVideoAPI.getVideoPlaylist()

        // Returns the first playlist whose page_url ends in "/video", or null when the list is
        // empty or has no such entry.
        return playlist.firstOrNull { it.page_url.endsWith("/video") }
    }

    suspend fun getLatestVideosForMen() : ArsenalPlaylist? {
        val playlist = arsenalVideoAPI.getVideoPlaylist()

        // Matches on a fixed feed id and returns null when no playlist carries it.
        return playlist.firstOrNull { it.feed_id == "5ead9963-940c-4523-a063-211c5752d504" }
    }

    suspend fun getAllPlaylistInfoFromArsenal(): List<ArsenalPlaylist> {
        return arsenalVideoAPI.getVideoPlaylist()
    }

    /**
     * pageIndex defaults to 0, the first page, and the same fixed credentials are sent with every
     * call.
     */
    suspend fun getPlayListFromStream(feedId: String, pageIndex: Int = 0): StreamResponse {
        return streamAMGVideoApi.getVideoPlaylistFromStream(
            targetId = "YOUR_STREAM_DOMAIN_ID",
            userId = "YOUR_STREAM_USER_TOKEN",
            apiKey = "YOUR_STREAM_API_TOKEN",
            feedId = feedId,
            index = pageIndex
        )
    }

    suspend fun getFixture(cmsFixture: String) = arsenalVideoAPI.getFixture(cmsFixture)

    suspend fun getVideosForMen(): List<ArsenalPlaylistByPlayer>{
        return arsenalVideoAPI.getVideoPlaylistByPlayerForMen()
    }

    suspend fun getVideosForAcademy(): List<ArsenalPlaylistByPlayer>{
        return arsenalVideoAPI.getVideoPlaylistByPlayerForAcademy()
    }

    suspend fun getVideosForWomen(): List<ArsenalPlaylistByPlayer>{
        return arsenalVideoAPI.getVideoPlaylistByPlayerForWomen()
    }

    suspend fun getVideosFromStream(query: String) : StreamResponse? {
        // Any failure of the request is caught and turned into null, so callers must read null as
        // no results rather than as an exception.
        return runCatching {
            streamAMGVideoApi.getVideosFromStream(
                targetId = "YOUR_STREAM_DOMAIN_ID",
                userId = "YOUR_STREAM_USER_TOKEN",
                apiKey = "YOUR_STREAM_API_TOKEN",
                query = query,
            )
        }.getOrNull()
    }

    /**
     * The order matters: schedulers come first, then exceptions are wrapped, and only then are
     * errors replaced by an empty ApiVideoResponse. A null file or a null files list maps to an
     * empty list, so the Flowable emits one list.
     */
    private fun fetchMatchVideos(matchId: String) =
        arsenalApi.getMatchVideos(matchId)
            .compose(scheduleProvider.getSchedulersForSingle())
            .compose(exceptionTransformers.wrapRetrofitExceptionSingle())
            .onErrorReturn { ApiVideoResponse() }
            .toFlowable()
            .map { response ->
                response.file?.files?.map { it.toVideo() } ?: listOf()
            }

    /**
     * This second onErrorReturn catches errors raised after the first one, such as one thrown in
     * toVideo during the map, so subscribers still get an empty list.
     */
    fun getMatchVideos(matchId: String) =
        fetchMatchVideos(matchId).onErrorReturn { listOf() }

    /**
     * Unlike getMatchVideos, errors are not swallowed here and reach the subscriber after being
     * wrapped.
     */
    fun getKsToken(videoId: String): Single<KsToken> =
        arsenalApi.getVideoKsToken(videoId)
            .compose(scheduleProvider.getSchedulersForSingle())
            .compose(exceptionTransformers.wrapRetrofitExceptionSingle())
            .map { it }

    private fun getNewsFormattedDateHeader(publishedDate: Date, todayDate: Date): String {
        return when {
            // The window is two days in milliseconds (172,800,000). For example, a date 30 hours
            // old whose day of month is one less than today's gives "Yesterday".
            todayDate.time - publishedDate.time < 24 * 60 * 60 * 1000 * 2 -> {
                when {
                    publishedDate.date == todayDate.date -> "Today"
                    publishedDate.date == todayDate.date - 1 -> "Yesterday"
                    else -> getFormattedDateInPast(publishedDate)
                }
            }
            else -> getFormattedDateInPast(publishedDate)
        }
    }

    private fun getFormattedDateInPast(date: Date): String {
        // The day is formatted as two digits, so the 3rd gives "03" for getSuffixFromDay.
        val day = SimpleDateFormat("dd", Locale.getDefault()).format(date)
        val daySuffix = day.getSuffixFromDay()
        // The suffix is quoted as literal text, so the 3rd of March prints "3", then the suffix,
        // then the month name in the default locale.
        val formatter = SimpleDateFormat("d'$daySuffix' MMMM", Locale.getDefault())

        return formatter.format(date)
    }
}
