/*
 * Provides Rx streams for the video detail screen by delegating to the video, live and match
 * repositories.
 */
package com.cylano.official.video.detail

import androidx.lifecycle.ViewModel
import com.cylano.official.audio.LiveAudio
import com.cylano.official.data.model.Match
import com.cylano.official.data.model.KsToken
import com.cylano.official.data.repository.LiveRepository
import com.cylano.official.data.repository.MatchRepository
import com.cylano.official.data.repository.VideoRepository
import io.reactivex.Flowable
import io.reactivex.Single
import javax.inject.Inject

class VideoDetailViewModel @Inject constructor(
  private val videoRepository: VideoRepository,
  private val liveRepository: LiveRepository,
  private val matchRepository: MatchRepository
) : ViewModel() {

  fun getKsToken(videoId: String): Single<KsToken> = videoRepository.getKsToken(videoId)

  fun getLiveAudio(): Single<LiveAudio> {
    // Only the first emitted live audio is used, and the Single fails if that stream completes
    // without emitting.
    return liveRepository.getLiveAudio()
        .firstOrError()
        .map {
          LiveAudio(it.title, it.url)
        }
  }

  /**
   * Each current match is resolved to a fixture through its paid field. An error from either step
   * ends the stream with one default Match instead of an error.
   */
  fun getCurrentMatch(): Flowable<Match> =
    liveRepository.getCurrentMatch()
        .flatMap { matchRepository.getFixtureFromId(it.paid) }
        .onErrorReturn { Match() }
}
