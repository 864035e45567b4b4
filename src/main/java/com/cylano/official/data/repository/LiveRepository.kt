/*
 * Wraps ArsenalApi calls for the current match, the next match by team, live video and live audio
 * in two styles. The Rx methods apply ScheduleProvider's schedulers, then ExceptionTransformers'
 * Retrofit wrapping, and convert each Single to a Flowable. The suspend methods run through
 * safeRunSuspend and return nullable values. In the Rx paths for the current match, video and
 * audio, any error is replaced by an empty response object before the inner field is read.
 * getNextMatch has no such fallback.
 */
package com.cylano.official.data.repository

import com.cylano.official.api.ExceptionTransformers
import com.cylano.official.api.ScheduleProvider
import com.cylano.official.api.arsenal.ArsenalApi
import com.cylano.official.data.model.CurrentMatch
import com.cylano.official.data.model.CurrentMatchResponse
import com.cylano.official.data.model.LiveAudio
import com.cylano.official.data.model.LiveAudioResponse
import com.cylano.official.data.model.LiveVideo
import com.cylano.official.data.model.LiveVideoResponse
import com.cylano.official.data.model.MatchLiveByTeamResponse
import com.cylano.official.util.safeRunSuspend
import io.reactivex.Flowable
import javax.inject.Inject
import javax.inject.Singleton
import timber.log.Timber

@Singleton
class LiveRepository @Inject constructor(
    private val api: ArsenalApi,
    val scheduleProvider: ScheduleProvider,
    private val exceptionTransformers: ExceptionTransformers) {

    /**
     * onErrorReturn comes after the wrapping transformer. Errors that transformer wraps are
     * therefore also replaced by an empty CurrentMatchResponse before map runs.
     */
    fun getCurrentMatch(): Flowable<CurrentMatch> =
        api.getCurrentMatch()
            .compose(scheduleProvider.getSchedulersForSingle())
            .compose(exceptionTransformers.wrapRetrofitExceptionSingle())
            .onErrorReturn { CurrentMatchResponse() }
            .map {
                // This logs only when a response or the fallback reaches map, not when the request
                // starts.
                Timber.tag("~!").d("calling getCurrentMatch()")
                it.currentMatch
            }
            .toFlowable()

    /**
     * Without onErrorReturn, a failed request ends this Flowable with the wrapped error. The map
     * step only logs and passes the response through unchanged.
     */
    fun getNextMatch(team: String): Flowable<MatchLiveByTeamResponse> =
        api.getMatchLiveByTeam(team)
            .compose(scheduleProvider.getSchedulersForSingle())
            .compose(exceptionTransformers.wrapRetrofitExceptionSingle())
            .map {
                Timber.tag("~!").d("calling getCurrentMatch()")
                it
            }
            .toFlowable()

    fun getLiveVideo(): Flowable<LiveVideo> =
        api.getLiveVideo()
            .compose(scheduleProvider.getSchedulersForSingle())
            .compose(exceptionTransformers.wrapRetrofitExceptionSingle())
            .onErrorReturn { LiveVideoResponse() }
            .map {
                Timber.tag("~!").d("calling getLiveVideo()")
                it.liveVideo
            }
            .toFlowable()

    fun getLiveAudio(): Flowable<LiveAudio> =
        api.getLiveAudio()
            .compose(scheduleProvider.getSchedulersForSingle())
            .compose(exceptionTransformers.wrapRetrofitExceptionSingle())
            .onErrorReturn { LiveAudioResponse() }
            .map {
                Timber.tag("~!").d("calling getLiveAudio()")
                it.liveAudio
            }
            .toFlowable()

    /**
     * Retrofit's body() is null for an unsuccessful response, so such a response yields null here
     * rather than throwing.
     */
    suspend fun getLiveAudioCoroutine(): LiveAudio? =
        safeRunSuspend {
            api.getLiveAudioCoroutine().body()?.liveAudio
        }

    /**
     * A null body or a null liveVideo field both yield null.
     */
    suspend fun getLiveVideoCoroutine(): LiveVideo? =
        safeRunSuspend {
            api.getLiveVideoCoroutine().body()?.liveVideo
        }

    /**
     * A null body or a null currentMatch field both yield null.
     */
    suspend fun getCurrentMatchCoroutine(): CurrentMatch? =
        safeRunSuspend {
            api.getCurrentMatchCoroutine().body()?.currentMatch
        }
}
