/*
 * Declares the Retrofit endpoints for the content feeds: fixtures, league table, news, live media,
 * match data, players, video playlists, alerts, pay-per-view and account calls. Most paths take
 * their version from APIVersion. Several paths pin their own version (8.14, 8.11, 8.12), so they
 * stay fixed when that constant changes. Several feeds are declared more than once, as an RxJava
 * Single and as a suspend function, so both styles of caller can reach the same URL. Methods
 * wrapped in Response hand back non-2xx replies for the caller to inspect. Bare suspend return
 * types instead throw HttpException on such replies.
 */
package com.cylano.official.api.arsenal

import com.cylano.official.data.model.AccountMenuItem
import com.cylano.official.data.model.AlertSection
import com.cylano.official.data.model.ApiConfig
import com.cylano.official.data.model.ApiInjuryResponse
import com.cylano.official.data.model.ApiMatch
import com.cylano.official.data.model.ApiMatchResponse
import com.cylano.official.data.model.ApiNewsArticle
import com.cylano.official.data.model.ApiVideoResponse
import com.cylano.official.data.model.ArsenalPlaylist
import com.cylano.official.data.model.ArsenalPlaylistByPlayer
import com.cylano.official.data.model.CurrentMatchResponse
import com.cylano.official.data.model.KsToken
import com.cylano.official.data.model.LeagueTable
import com.cylano.official.data.model.LiveAudioResponse
import com.cylano.official.data.model.LiveVideoResponse
import com.cylano.official.data.model.MatchLiveByTeamResponse
import com.cylano.official.data.model.MatchLiveResponse
import com.cylano.official.data.model.MatchReport
import com.cylano.official.data.model.MatchStatistics
import com.cylano.official.data.model.MatchVideos
import com.cylano.official.data.model.MinAppVersion
import com.cylano.official.data.model.NewsResponse
import com.cylano.official.data.model.PayPerViewLiveGameResponse
import com.cylano.official.data.model.PayPerViewPackagesResponse
import com.cylano.official.data.model.Sponsor
import com.cylano.official.data.model.TeamResponse
import com.cylano.official.data.model.UserProfileOption
import com.cylano.official.data.model.VersionInfo
import com.cylano.official.user_profile.PlayerGroup

import io.reactivex.Single

import retrofit2.Call
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.Path

interface ArsenalApi {

    /**
     * The path is relative, so Retrofit appends it to the base URL's path. Paths that start with a
     * slash, further down, resolve from the host root instead.
     */
    @GET("feeds/$APIVersion/fixtures")
    fun getFixtures() : Single<Response<ApiMatchResponse>>

    @GET("feeds/$APIVersion/leaguetable")
    suspend fun getLeagueTable() : Response<LeagueTable>

    @GET("feeds/$APIVersion/news")
    fun getNews() : Single<Response<NewsResponse>>

    /**
     * Uses the same URL as getNews. Because it returns a bare NewsResponse, a failed status throws
     * rather than arriving as a Response.
     */
    @GET("feeds/$APIVersion/news")
    suspend fun getNewsCoroutine() : NewsResponse

    /**
     * The tracking query parameters are fixed in the path string, so Retrofit sends them on every
     * call along with the substituted articleId.
     */
    @GET("feeds/$APIVersion/news/{articleId}?utm_source=arsenalapp&utm_medium=ticketnews_android&utm_campaign=referrals")
    suspend fun getNewsArticleCoroutineWithTicketTracking(@Path("articleId") articleId: String) : ApiNewsArticle


    /**
     * The leading slash makes Retrofit resolve this from the host root and drop any path the base
     * URL carries. The version is pinned rather than taken from APIVersion.
     */
    @GET("/feeds/8.14/overflowappmenu")
    fun getMenu() : Single<Response<List<AccountMenuItem>>>

    @GET("/feeds/8.14/sponsornav")
    fun getSponsorNav() : Single<Response<List<Sponsor>>>

    /**
     * Also resolves from the host root, and fetches a static JSON file rather than a versioned
     * feed.
     */
    @GET("/sites/default/files/config.json")
    suspend fun getCategoryConfig() : ApiConfig

    @GET("feeds/$APIVersion/app_version/android")
    suspend fun checkForAppUpdate() : VersionInfo

    @GET("feeds/$APIVersion/minappversion")
    fun getMinAppVersion() : Single<Response<MinAppVersion>>

    @GET("feeds/$APIVersion/playerheadshots")
    suspend fun getPlayerGroups() : List<PlayerGroup>

    @GET("feeds/$APIVersion/players/current")
    fun getPlayers() : Single<Response<TeamResponse>>

    @GET("feeds/$APIVersion/news/{articleId}")
    fun getNewsArticle(@Path("articleId") articleId: String) : Single<Response<ApiNewsArticle>>

    @GET("feeds/$APIVersion/live/audio")
    fun getLiveAudio() : Single<Response<LiveAudioResponse>>

    @GET("feeds/$APIVersion/live/audio")
    suspend fun getLiveAudioCoroutine() : Response<LiveAudioResponse>

    @GET("feeds/$APIVersion/live/video")
    suspend fun getLiveVideoCoroutine() : Response<LiveVideoResponse>

    @GET("feeds/$APIVersion/live/video")
    fun getLiveVideo() : Single<Response<LiveVideoResponse>>

    /**
     * The matchlive URL is reachable three ways: this Single, getMatchLiveInfo, which throws on an
     * error status, and getMatchLiveCoroutine, which returns the Response.
     */
    @GET("feeds/$APIVersion/matchlive/{matchId}")
    fun getMatchLive(@Path("matchId") matchId: String) : Single<Response<MatchLiveResponse>>

    @GET("feeds/$APIVersion/matchlive/{matchId}")
    suspend fun getMatchLiveInfo(@Path("matchId") matchId: String) : MatchLiveResponse

    @GET("feeds/$APIVersion/matchlive/{matchId}")
    suspend fun getMatchLiveCoroutine(@Path("matchId") matchId: String) : Response<MatchLiveResponse>

    @GET("feeds/$APIVersion/currentmatch")
    fun getCurrentMatch() : Single<Response<CurrentMatchResponse>>

    @GET("feeds/$APIVersion/currentmatch")
    suspend fun getCurrentMatchCoroutine() : Response<CurrentMatchResponse>

    @GET("feeds/$APIVersion/matchreport/{matchId}")
    fun getMatchReport(@Path("matchId") matchId: String) : Single<Response<MatchReport>>

    @GET("feeds/$APIVersion/matchvideo/{matchId}")
    fun getMatchVideo(@Path("matchId") matchId: String) : Single<Response<MatchVideos>>

    /**
     * When the caller passes no team, the default empty string is substituted for {preference}.
     */
    @GET("feeds/$APIVersion/matchliveteam/{preference}")
    fun getMatchLiveByTeam(@Path("preference") team: String = "") : Single<Response<MatchLiveByTeamResponse>>

    @GET("feeds/$APIVersion/matchliveteam/{preference}")
    suspend fun getMatchLiveByTeamCoroutine(@Path("preference") team: String = "") : MatchLiveByTeamResponse

    /**
     * Pinned to feed version 8.11. The Cache-Control header asks caches not to reuse a stored
     * reply without revalidating it.
     */
    @GET("feeds/8.11/matchnews/{matchId}")
    @Headers("Cache-Control: no-cache")
    fun getNewsForMatch(@Path("matchId") matchId: String) : Single<Response<NewsResponse>>

    @GET("feeds/$APIVersion/video_playlist")
    suspend fun getVideoPlaylist() : List<ArsenalPlaylist>

    @GET("feeds/$APIVersion/video_playlist/players")
    suspend fun getVideoPlaylistByPlayer() : List<ArsenalPlaylistByPlayer>

    /**
     * The team filter is a fixed query in the path. The three team variants differ only in that
     * value.
     */
    @GET("feeds/$APIVersion/video_playlist/players?team=men")
    suspend fun getVideoPlaylistByPlayerForMen() : List<ArsenalPlaylistByPlayer>

    @GET("feeds/$APIVersion/video_playlist/players?team=women")
    suspend fun getVideoPlaylistByPlayerForWomen() : List<ArsenalPlaylistByPlayer>

    @GET("feeds/$APIVersion/video_playlist/players?team=academy")
    suspend fun getVideoPlaylistByPlayerForAcademy() : List<ArsenalPlaylistByPlayer>

    @GET("feeds/$APIVersion/push-tags")
    suspend fun getAlerts() : Response<List<AlertSection>>

    /**
     * The token is sent in a JWT-Authorization header rather than the standard Authorization
     * header.
     */
    @GET("gigya/accounts/delete-account")
    suspend fun deleteAccount(@Header("JWT-Authorization") token: String): Result<Any?>

    /**
     * Returns an unexecuted Call, so the caller must execute or enqueue it. The body is left
     * untyped as Any.
     */
    @GET("geo_targeting/cdn_country_code")
    fun getGeoTarget() : Call<Any>

    @GET("feeds/$APIVersion/ppv/live")
    suspend fun getPPVLiveGameData() : PayPerViewLiveGameResponse

    @GET("feeds/$APIVersion/ppv/packages/{location}")
    suspend fun getPayPerViewPackages(@Path("location") location: String): List<PayPerViewPackagesResponse>

    @GET("feeds/$APIVersion/profiletiles/android/{userType}/{userTier}")
    suspend fun getUserProfileOptions(@Path("userType") userType: String, @Path("userTier") userTier: String): List<UserProfileOption>

    /**
     * The parameter is named matchId, but its annotation binds it to the {fixtureId} placeholder.
     */
    @GET("feeds/$APIVersion/fixture/{fixtureId}")
    suspend fun getMatch(@Path("fixtureId") matchId: String) : ApiMatch

    /**
     * Pinned to 8.12, so it can differ from getFixtures, which follows APIVersion.
     */
    @GET("feeds/8.12/fixtures")
    suspend fun getMatches() : Response<ApiMatchResponse>

    /**
     * Uses the same matchvideo path as getMatchVideo, but decodes the reply into ApiVideoResponse
     * instead of MatchVideos.
     */
    @GET("feeds/$APIVersion/matchvideo/{videoId}")
    fun getMatchVideos(@Path("videoId") videoId: String) : Single<Response<ApiVideoResponse>>

    @GET("feeds/$APIVersion/teamnews")
    fun getInjuries() : Single<Response<ApiInjuryResponse>>

    @GET("feeds/$APIVersion/widget/possession/{matchId}")
    suspend fun getMatchStats(@Path("matchId") matchId: String) : MatchStatistics

    /**
     * Resolves from the host root under a web feed rather than the versioned feeds used elsewhere.
     */
    @GET("/feeds/web/kstoken/{videoId}")
    fun getVideoKsToken(@Path("videoId") videoId: String) : Single<Response<KsToken>>

    /**
     * Uses the same JWT-Authorization header as deleteAccount.
     */
    @GET("gigya/member-sync")
    suspend fun syncAccount(@Header("JWT-Authorization") token: String): Result<Any?>
}
