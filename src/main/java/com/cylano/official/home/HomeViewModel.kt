/*
 * Loads the home screen's data, derives one HomeState from it, and turns that state into an
 * ordered list of screen modules. fetchAllDataForHome fills four MutableStateFlows from the
 * repositories in parallel and then sets networkState. The state flow combines those four flows
 * with the user flow from ArsenalUserDao and recomputes on each emission. getModulesForState maps
 * a HomeState to HomeModule entries without touching any flow, and sponsors passes a repository
 * Flowable straight through.
 */
package com.cylano.official.home

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.cylano.official.data.model.ArsenalAudio
import com.cylano.official.data.model.CurrentMatch
import com.cylano.official.data.model.LiveAudio
import com.cylano.official.data.model.LiveVideo
import com.cylano.official.data.model.Match
import com.cylano.official.data.model.MatchLive
import com.cylano.official.data.model.Sponsor
import com.cylano.official.data.model.getLastResultForMen
import com.cylano.official.data.model.getNextFixtureFor
import com.cylano.official.data.model.getNextMatchForCountDownTimer
import com.cylano.official.data.repository.LiveRepository
import com.cylano.official.data.repository.MatchLiveRepository
import com.cylano.official.data.repository.MatchRepository
import com.cylano.official.data.repository.SponsorRepository
import com.cylano.official.data.room_database.ArsenalUserDao
import com.cylano.official.home.model.HomeState
import com.cylano.official.home.model.NoCurrentMatch
import com.cylano.official.home.model.StateGeneric
import com.cylano.official.home.model.StateLiveMatch
import com.cylano.official.home.model.StateLiveTakeover
import com.cylano.official.home.model.StatePostMatch
import com.cylano.official.home.model.StatePreMatch
import com.cylano.official.util.extensions.inFuture
import io.reactivex.Flowable
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class HomeViewModel @Inject constructor(private val liveRepository: LiveRepository,
                                        private val matchRepository: MatchRepository,
                                        private val matchLiveRepository: MatchLiveRepository,
                                        private val sponsorRepository: SponsorRepository,
                                        private val arsenalUserDao: ArsenalUserDao) : ViewModel() {

    var audio: ArsenalAudio? = null

    /**
     * Null means not fetched yet; after a fetch it holds a list, which is empty when the
     * repository returned null, and state reads null the same as empty.
     */
    val allMatches: MutableStateFlow<List<Match>?> = MutableStateFlow(null)
    val upcomingMatches: MutableStateFlow<List<com.cylano.official.data.model.UpcomingMatches>?> = MutableStateFlow(null)
    val upcomingMatchForCountDown: MutableStateFlow<Match?> = MutableStateFlow(null)

    /**
     * Holds the repository's CurrentMatch, whose paid value state matches against Match ids to
     * pick the current fixture.
     */
    val currentMatch: MutableStateFlow<CurrentMatch?> = MutableStateFlow(null)
    /**
     * liveAudio and liveVideo are private, so only fetchAllDataForHome writes them, and state
     * substitutes empty defaults while they are null.
     */
    private val liveAudio: MutableStateFlow<LiveAudio?> = MutableStateFlow(null)
    private val liveVideo: MutableStateFlow<LiveVideo?> = MutableStateFlow(null)

    /**
     * Starts as LOADING, so the first fetch needs no reset; only a user retry sets LOADING again
     * before refetching.
     */
    val networkState: MutableStateFlow<NetworkState> = MutableStateFlow(NetworkState.LOADING)

    /**
     * Runs the four repository calls concurrently in viewModelScope, replacing each null result
     * with an empty default, and sets networkState only after all of them finish. Each assignment
     * can emit a new state value through combine, so the UI may see partial data before
     * networkState changes.
     */
    fun fetchAllDataForHome(isUserRetry: Boolean) {
        viewModelScope.launch {
            if (isUserRetry) {
                networkState.value = NetworkState.LOADING
            }

            listOf(
                async {
                    allMatches.value = matchRepository.getAllMatchesCoroutine() ?: emptyList()
                },
                async {
                    currentMatch.value = liveRepository.getCurrentMatchCoroutine() ?: CurrentMatch()
                },
                async {
                    liveAudio.value = liveRepository.getLiveAudioCoroutine() ?: LiveAudio()
                },
                async {
                    liveVideo.value = liveRepository.getLiveVideoCoroutine() ?: LiveVideo()
                },
            ).awaitAll()

            // NO_DATA only when every source came back empty
            networkState.value =
                listOf(allMatches.value?.isEmpty() == true,
                    currentMatch.value?.paid?.isEmpty() == true,
                    liveAudio.value?.url?.isEmpty() == true,
                    liveVideo.value?.videoId?.isEmpty() == true).all { it }.let { shouldShowNoData ->
                    if (shouldShowNoData) {
                        // A null paid, url or videoId makes its check false rather than true. For
                        // example, empty matches, audio and video with a null paid still yield
                        // SUCCESS.
                        NetworkState.NO_DATA
                    } else {
                        NetworkState.SUCCESS
                    }
                }
        }
    }

    /**
     * Recomputed whenever any of the five sources emits; the block moves to Dispatchers.IO and
     * makes one matchLiveRepository call per recomputation.
     */
    val state: Flow<HomeState> = combine(allMatches, currentMatch, liveAudio, liveVideo,
            arsenalUserDao.getUserAsFlow()) { allMatchesVal, currentMatchVal, liveAudioVal, liveVideoVal, userVal ->
        withContext(Dispatchers.IO) {
            val audio = liveAudioVal ?: LiveAudio()
            val video = liveVideoVal ?: LiveVideo()

            val allMatches = allMatchesVal ?: emptyList()
            // Only matches dated in the future feed the upcoming lists, while the last-result and
            // next-fixture helpers below still receive the full allMatches list.
            val allUpcomingMatches = allMatches.filter { match -> match.date.inFuture() }
            // Groups upcoming matches by gender, keeps at most the first three of each group in
            // their existing order, and sorts the groups by team ordinal. For example, five
            // matches of one gender and two of another give two entries holding three and two.
            val upcomingMatchesMappedByTeam = allUpcomingMatches.groupBy { it.gender }
                    .map { (team, matches) -> com.cylano.official.data.model.UpcomingMatches(team, matches.take(3)) }
                    .sortedBy { it.team.ordinal }

            val latestWomanResult = allMatches.getLastResultForMen()
            // Both helpers receive the user's team preference, which is null whenever the user
            // flow emits null.
            val nextFixture = allMatches.getNextFixtureFor(userVal?.teamPreference)

            val nextMatch = allMatches.getNextMatchForCountDownTimer(userVal?.teamPreference)

            // Picks the match whose id equals the paid value of CurrentMatch. If none matches, or
            // paid is null, a default Match() is used, and the branches below decide from its id
            // and date.
            val currentMatch = allMatches.firstOrNull { it.id == currentMatchVal?.paid } ?: Match()

            // Looked up for whichever match was chosen, including the default one; only its
            // matchId is read, to gate the live-match branch.
            val matchLive: MatchLive? = matchLiveRepository.getMatchLiveCoroutine(currentMatch.id)

            // These flows are written as a side effect of computing state, so they stay null until
            // state is collected. The countdown flow receives nextMatch.
            upcomingMatches.value = upcomingMatchesMappedByTeam

            upcomingMatchForCountDown.value = nextMatch

            // Branch order matters: the takeover event types win over everything, and live
            // coverage applies only when a MatchLive with a matchId exists. Only after those
            // checks is the current match classified as absent, upcoming or finished by its id and
            // date.
            when {
                video.eventType == "Press Conference" || video.eventType == "Other" -> {
                    // takeIf turns a result or fixture with an empty id into null, which
                    // getModulesForState reads as absent; both live states always pass false for
                    // the countdown.
                    StateLiveTakeover(
                            audioUrl = audio.url,
                            videoType = video.eventType,
                            audioTitle = audio.title,
                            eventType = video.eventType,
                            videoId = video.videoId ?: "",
                            embedCode = video.embedCode ?: "",
                            imageUrl = video.featuredImage ?: "",
                            lastFixture = latestWomanResult.takeIf { it.id.isNotEmpty() },
                            nextFixture = nextFixture.takeIf { it.id.isNotEmpty() },
                            upcomingMatches = upcomingMatchesMappedByTeam,
                            showCountDownTimer = false
                    )
                }
                // Coverage without a matchId falls through to the id and date branches below.
                video.eventType == "Live Match Coverage" && matchLive?.matchId != null -> {
                    StateLiveMatch(
                            currentMatch,
                            audio.url,
                            video.eventType,
                            video.videoId ?: "",
                            video.embedCode ?: "",
                            video.featuredImage ?: "",
                            latestWomanResult.takeIf { it.id.isNotEmpty() },
                            nextFixture.takeIf { it.id.isNotEmpty() },
                            upcomingMatchesMappedByTeam,
                            false
                    )
                }
                // The countdown is shown whenever any next match exists for the preference.
                currentMatch.id.isEmpty() -> {
                    NoCurrentMatch(
                            lastFixture = latestWomanResult.takeIf { it.id.isNotEmpty() },
                            nextFixture = nextFixture.takeIf { it.id.isNotEmpty() },
                            upcomingMatches = upcomingMatchesMappedByTeam,
                            showCountDownTimer = nextMatch != null
                    )
                }
                currentMatch.date.inFuture() -> {
                    StatePreMatch(
                            currentMatch,
                            latestWomanResult.takeIf { it.id.isNotEmpty() },
                            nextFixture.takeIf { it.id.isNotEmpty() },
                            upcomingMatchesMappedByTeam,
                            nextMatch != null
                    )
                }
                else -> {
                    // Here the countdown needs nextMatch.fullTime to be false; a null nextMatch
                    // gives false, so no countdown is shown.
                    StatePostMatch(
                            currentMatch,
                            latestWomanResult.takeIf { it.id.isNotEmpty() },
                            nextFixture.takeIf { it.id.isNotEmpty() },
                            upcomingMatchesMappedByTeam,
                            nextMatch?.fullTime == false
                    )
                }
            }
        }
    }

    /**
     * Builds the module list in display order for a state; a HomeState subtype not matched below
     * returns an empty list.
     */
    fun getModulesForState(state: HomeState): Collection<HomeModule> {
        val modules = mutableListOf<HomeModule>()
        when (state) {
            is StateLiveTakeover -> {
                // StateLiveTakeover and StateLiveMatch produce the same sequence, including
                // upcoming matches and the last result only when they are non-null.
                modules.apply {
                    add(LatestNewsModule(0))
                    if (state.upcomingMatches != null) {
                        add(UpcomingMatchesModule)
                    }
                    add(LatestVideoModule)
                    add(LeagueTableModule)
                    add(RetailModule)
                    if (state.lastFixture != null) {
                        add(LastResultModule)
                    }
                    add(InjuriesModule)
                }
            }

            is StateLiveMatch -> {
                modules.apply {
                    add(LatestNewsModule(0))
                    if (state.upcomingMatches != null) {
                        add(UpcomingMatchesModule)
                    }
                    add(LatestVideoModule)
                    add(LeagueTableModule)
                    add(RetailModule)
                    if (state.lastFixture != null) {
                        add(LastResultModule)
                    }
                    add(InjuriesModule)
                }
            }

            is StateGeneric -> {
                // Returns a fixed list without reading any field of the state.
                return listOf(
                        LatestNewsModule(0),
                        LatestVideoModule,
                        UpcomingMatchesModule,
                        RetailModule,
                        InjuriesModule,
                )
            }

            is StatePreMatch -> {
                modules.apply {
                    add(FixtureNewsModule(state.fixture.id))
                    // add(0, ...) inserts the countdown at the front, before the fixture news
                    // added above. For example, with a countdown, upcoming matches and a last
                    // fixture, the order is Countdown, FixtureNews, UpcomingMatches, Injuries,
                    // LastResult, LatestVideo, LeagueTable, Retail, LatestNews(6).
                    if (state.showCountDownTimer) add(
                            0,
                            CountdownModule
                    )
                    if (state.upcomingMatches != null) add(UpcomingMatchesModule)
                    add(InjuriesModule)
                    if (state.lastFixture != null) add(LastResultModule)
                    add(LatestVideoModule)
                    add(LeagueTableModule)
                    add(RetailModule)
                    add(LatestNewsModule(6))
                }
            }

            is StatePostMatch -> {
                modules.apply {
                    add(FixtureNewsModule(state.fixture.id))
                    if (state.showCountDownTimer) add(
                            0,
                            CountdownModule
                    )
                    if (state.lastFixture != null) add(LastResultModule)
                    add(LatestVideoModule)
                    add(LeagueTableModule)
                    add(RetailModule)
                    // Unlike the pre-match list, upcoming matches come late here, just before the
                    // trailing news module.
                    if (state.upcomingMatches != null) add(UpcomingMatchesModule)
                    add(LatestNewsModule(5))
                }
            }

            is NoCurrentMatch -> {
                modules.apply {
                    add(LatestNewsModule(0))
                    // The same front insertion puts the countdown ahead of LatestNewsModule(0).
                    if (state.showCountDownTimer) add(
                            0,
                            CountdownModule
                    )
                    if (state.upcomingMatches != null) add(UpcomingMatchesModule)
                    add(LatestVideoModule)
                    add(LeagueTableModule)
                    add(RetailModule)
                    if (state.lastFixture != null) add(LastResultModule)
                    add(InjuriesModule)
                }
            }
        }
        return modules
    }

    /**
     * A getter, so each read calls getSponsors() again and returns the Flowable from that call.
     */
    val sponsors: Flowable<List<Sponsor>>
        get() = sponsorRepository.getSponsors()

    /**
     * LOADING is both the initial state and the retry state; SUCCESS or NO_DATA is set once all
     * four fetches complete.
     */
    enum class NetworkState {
        LOADING,
        SUCCESS,
        NO_DATA
    }

}
