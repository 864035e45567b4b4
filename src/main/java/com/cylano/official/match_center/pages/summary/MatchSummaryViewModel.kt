/*
 * Adapts the repository's match-summary streams into the lists the summary screen shows. Reports
 * become NewsArticle lists, video highlights are filtered to two types and capped, and key moments
 * come back in reverse order. Each method returns the repository's Flowable with a single map
 * applied.
 */
package com.cylano.official.match_center.pages.summary

import com.cylano.official.data.model.Match
import com.cylano.official.data.repository.MatchSummaryRepository
import com.cylano.official.match_center.pages.commentary.modules.MatchEvent
import com.cylano.official.news.model.NewsArticle
import com.cylano.official.news.model.toNewsArticle
import com.cylano.official.user_profile.UserRepository
import com.cylano.official.video.Video
import com.cylano.official.news.model.toVideo
import io.reactivex.Flowable
import javax.inject.Inject

private const val PRESS_CONFERENCE = "Press conference"
private const val SHORT_HIGHLIGHTS = "Short Highlights"
/**
 * Caps highlights at two, the number of slots the summary screen fills.
 */
private const val MAX_VIDEO_HIGHLIGHTS = 2

class MatchSummaryViewModel @Inject constructor(
    private val matchSummaryRepository: MatchSummaryRepository,
    private val userRepository: UserRepository
) {
    fun getMatchReport(fixture: Match): Flowable<List<NewsArticle>> {
        return matchSummaryRepository.getMatchReport(fixture)
            .map { matchReport ->
                matchReport.apiNewsArticles.map { newsArticle -> newsArticle.toNewsArticle() }
            }
    }

    /**
     * Types match by exact string equality with the two constants above. A null matchVideo or
     * videos makes the chain null, and !! then throws inside map, which RxJava delivers to the
     * subscriber as an error.
     */
    fun getVideoHighlights(fixture: Match): Flowable<List<Video>> {
        return matchSummaryRepository.getVideoHighlights(fixture)
            .map { matchVideos ->
                matchVideos.matchVideo?.videos?.asSequence()?.filter { video ->
                    video.videoType == SHORT_HIGHLIGHTS || video.videoType == PRESS_CONFERENCE
                }?.map { video ->
                    video.toVideo()
                }?.take(MAX_VIDEO_HIGHLIGHTS)?.toList()!!
            }
    }

    /**
     * Reverses the repository's list order.
     */
    fun getKeyMoments(fixture: Match): Flowable<List<MatchEvent>> {
        return matchSummaryRepository.getMatchKeyMoments(fixture)
            .map { keyMoments -> keyMoments.reversed() }
    }
}
