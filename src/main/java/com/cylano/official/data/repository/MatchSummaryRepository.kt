/*
 * Builds match-summary data for a given Match: the report, video highlights and key moments. The
 * report and videos come from ArsenalApi singles with the shared schedulers and exception
 * wrapping, and each result carries the fixture's id. Key moments reuse the live event stream from
 * MatchLiveRepository.
 */
package com.cylano.official.data.repository

import com.cylano.official.api.ExceptionTransformers
import com.cylano.official.api.ScheduleProvider
import com.cylano.official.api.arsenal.ArsenalApi
import com.cylano.official.data.model.Match
import com.cylano.official.data.model.MatchReport
import com.cylano.official.data.model.MatchVideo
import com.cylano.official.data.model.MatchVideos
import com.cylano.official.match_center.pages.commentary.modules.CardModule
import com.cylano.official.match_center.pages.commentary.modules.GoalModule
import com.cylano.official.match_center.pages.commentary.modules.MatchEvent
import com.cylano.official.match_center.pages.commentary.modules.TimeModule
import io.reactivex.Flowable
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class MatchSummaryRepository @Inject
constructor(
    private val arsenalApi: ArsenalApi,
    private val exceptionTransformers: ExceptionTransformers,
    private val matchLiveRepository: MatchLiveRepository,
    private val scheduleProvider: ScheduleProvider
) {

    // No error fallback here, so a failed report fetch ends the stream with an error, unlike
    // getVideoHighlights.
    fun getMatchReport(fixture: Match): Flowable<MatchReport> =
        arsenalApi.getMatchReport(fixture.id)
            .compose(scheduleProvider.getSchedulersForSingle())
            .compose(exceptionTransformers.wrapRetrofitExceptionSingle())
            .toFlowable()
            .map { report ->
                report.matchId = fixture.id
                // The report object is changed in place: its matchId is overwritten with the
                // fixture id before it is emitted.
                return@map report
            }

    fun getVideoHighlights(fixture: Match): Flowable<MatchVideos> =
        arsenalApi.getMatchVideo(fixture.id)
            .compose(scheduleProvider.getSchedulersForSingle())
            .compose(exceptionTransformers.wrapRetrofitExceptionSingle())
            .onErrorReturn { MatchVideos() }
            .map {
                // An error reaches this map as an empty MatchVideos(), so the result is still
                // tagged with the fixture id and has an empty video list.
                MatchVideos(
                    matchId = fixture.id,
                    matchVideo = MatchVideo(videos = it.matchVideo?.videos ?: emptyList())
                )
            }.toFlowable()

    // take(1L) keeps only the first event list, so the stream completes after one emission even if
    // the live source keeps emitting.
    fun getMatchKeyMoments(fixture: Match): Flowable<List<MatchEvent>> =
        matchLiveRepository.getMatchEventsData(fixture)
            .take(1L)
            .map {
                // Only time, goal and card events count as key moments; all other event types are
                // dropped.
                it.filter { event ->
                    event is TimeModule || event is GoalModule || event is CardModule
                }
            }
}
