/*
 * Loads video playlists through VideoRepository, turns stream responses into Video lists, and
 * publishes them through LiveData fields and one StateFlow. Saved-video ids live in the playlist
 * data store. Once the Gigya user is fetched, the init block reruns refreshSavedList on each
 * change of those ids. addToPlaylist and removeFromPlaylist rewrite both the Gigya playlist and
 * the stored set under a mutex. currentPageForId holds the last loaded page index per stream
 * playlist id: first-page loaders record it, and loadMoreData reads it to request the next page.
 * Many loaders catch their failures, log them, and post an Error result or return null.
 */
package com.cylano.official.video

import com.cylano.official.data.model.RelatedPlaylists
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.cylano.official.data.datastore.VideoPlaylistDataStoreManager
import com.cylano.official.data.model.ArsenalPlaylist
import com.cylano.official.data.model.ArsenalPlaylistByPlayer
import com.cylano.official.data.model.ItemData
import com.cylano.official.data.model.LocalSavedVideoResults
import com.cylano.official.data.model.PagingData
import com.cylano.official.data.model.PlayerArsenalResponse
import com.cylano.official.data.model.Playlist
import com.cylano.official.data.model.PostMatchVideoResults
import com.cylano.official.data.model.StreamResponse
import com.cylano.official.data.model.StreamSavedVideosListResult
import com.cylano.official.data.model.VideoListResult
import com.cylano.official.data.model.getAccessType
import com.cylano.official.data.model.toPlaylist
import com.cylano.official.data.model.toVideo
import com.cylano.official.data.repository.VideoRepository
import com.cylano.official.user_profile.GigyaHelper
import com.cylano.official.user_profile.UserRepository
import com.cylano.official.util.extensions.runIfValuesNonNull
import com.cylano.official.video.detail.getId
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import timber.log.Timber

/**
 * True when some video's embedCode equals embedCode, and false for an empty list. The whole list
 * of embed codes is built before the search, so every element is visited.
 */
fun List<Video>.containsEntryId(embedCode: String): Boolean {
    return this.map { it.embedCode }.contains(embedCode)
}

/**
 * A related entry counts as a player list when its type, lowercased, contains players_by_team, so
 * Players_By_Team_Men also matches; a null type gives false.
 */
private fun RelatedPlaylists.isPlayerList(): Boolean {
    return type?.lowercase()?.contains("players_by_team") == true
}

/**
 * videoRepository serves every network fetch here, and userRepository is only asked whether the
 * user is logged in. playlistDataStoreManager stores the saved embed codes. gigyaHelper fetches
 * the user and receives the saved playlist string.
 */
class VideoViewModel @Inject constructor(
    private val videoRepository: VideoRepository,
    private val userRepository: UserRepository,
    private val playlistDataStoreManager: VideoPlaylistDataStoreManager,
    val gigyaHelper: GigyaHelper
) : ViewModel() {

    /**
     * Holds (myPlaylistPlaying, shouldLoadNextVideo) as last given to isPlaylistPlaying; both
     * start false.
     */
    val isMyPlaylistPlaying = MutableLiveData<Pair<Boolean, Boolean>>(Pair(first = false, second = false))
    /**
     * In this class only updateSelectedItem writes it, and only after a saved list has loaded, so
     * until then it stays false.
     */
    val isVideoInPLaylistLiveData = MutableLiveData(false)

    val selectedItemLiveData = MutableLiveData<Video>()
    /**
     * Receives PlaylistsRefreshed or PlaylistCleared from refreshSavedList, and
     * PlaylistsUpdated(false, ...) naming the removed embed code from removeFromPlaylist.
     */
    val localSavedVideoResults = MutableLiveData<LocalSavedVideoResults>()
    /**
     * Maps each menu weight to the first named playlist with that weight. getTabsAndPlaylists
     * replaces the whole map on success and leaves it unchanged on failure.
     */
    val tabsAndListsLiveData = MutableStateFlow<Map<Int, ArsenalPlaylist>>(emptyMap())
    /**
     * getSavedVideosFromStreamApi posts Loaded here, with every video marked addedToPlaylist. A
     * failed load posts nothing, so the previous value stays.
     */
    val savedVideosFromStreamLiveData = MutableLiveData<StreamSavedVideosListResult>()
    /**
     * The saved videos last loaded from the stream, or null until a load has succeeded.
     */
    val loadedSavedList: StreamSavedVideosListResult.Loaded?
        get() = savedVideosFromStreamLiveData.value as? StreamSavedVideosListResult.Loaded
    /**
     * Keyed by the response's metaData id. loadMoreData reads it with getOrDefault(id, -1), so an
     * unknown id fetches page 0. This still holds after getAllRelatedVideosForPlaylist swaps in a
     * plain HashMap without this default. Example: a stored 2 makes the next request page 3.
     */
    var currentPageForId = mutableMapOf<String, Int>().withDefault { -1 }
    /**
     * getFixtureInfoForHighlights posts only the items whose fixture lookup succeeded, while
     * loadFixtureHighlights sets the full list.
     */
    val fixtureHighlightLiveData = MutableLiveData<List<ItemData>>()
    /**
     * The loaders below post LatestPlaylistLoaded, FixturesPlaylistLoaded, PlaylistsLoaded,
     * PlaylistsMoreLoaded and Error here.
     */
    val videosLiveData: MutableLiveData<VideoListResult> = MutableLiveData<VideoListResult>()
    /**
     * getLatestForPostMatch posts Loaded and loadMorePostMatchData posts LoadedMoreData; either
     * can post Error.
     */
    val postMatchVideoLiveData: MutableLiveData<PostMatchVideoResults> = MutableLiveData()

    /**
     * Exposes the StateFlow as a read-only Flow. A collector gets the current map at once, then
     * each replacement.
     */
    fun getTabsAndListsFlow(): Flow<Map<Int, ArsenalPlaylist>> = tabsAndListsLiveData

    /**
     * Guards the read-modify-write in syncWithGigyaPlaylist. Without it, two quick add or remove
     * calls could both read the same stored ids, and the later write would drop the other change.
     */
    private val playlistSyncMutex = Mutex()

    /**
     * Runs for the life of viewModelScope. The user fetch must succeed before the saved ids are
     * followed; on failure nothing is collected and refreshSavedList is never triggered from here.
     */
    init {
        viewModelScope.launch {
            // get gigya user data and save to DB, then follow the saved video ids
            val result = gigyaHelper.getUserFromGigyaAndSaveInLocalDatabase()
            when {
                result.isSuccess -> {
                    // collectLatest cancels a refresh still in progress when a newer set of ids
                    // arrives, so only the latest set finishes posting.
                    playlistDataStoreManager.videoIds
                        .collectLatest { refreshSavedList() }
                }
            }
        }
    }

    /**
     * Adds or removes one embed code from the stored ids and writes the result to Gigya and to the
     * data store. It launches and returns at once, so callers do not see the write finish.
     * Example: with stored [a, b], adding c sends "a,b,c" to Gigya and saves {a, b, c}. Removing a
     * from [a] leaves nothing, so null is sent and an empty set is saved.
     */
    private fun syncWithGigyaPlaylist(video: Video, remove: Boolean) {
        viewModelScope.launch { playlistSyncMutex.withLock {
            val newList = playlistDataStoreManager.videoIds.first().toMutableList()
            when {
                // List.remove drops only the first match, and add appends even when the code is
                // already present; the distinct step below removes any resulting duplicates.
                remove -> newList.remove(video.embedCode)
                else -> newList.add(video.embedCode)
            }
            val newListUniqueAndNoEmptyItem = newList.filter { it.isNotEmpty() }.distinct()
            val stringToSEndToServer =
                if (newListUniqueAndNoEmptyItem.isEmpty()) null else newListUniqueAndNoEmptyItem.joinToString(
                    ","
                )
            // The stored set is built from the same joined string sent to Gigya, or is empty when
            // that string is null.
            val setToSendToDataStore = stringToSEndToServer?.split(",")?.toSet() ?: emptySet()

            // Gigya is updated first. If updatePlaylist throws, the launched coroutine fails
            // before the data store is saved.
            gigyaHelper.updatePlaylist(stringToSEndToServer)
            playlistDataStoreManager.saveSet(
                playlistDataStoreManager.KEY_VIDEO_ID,
                setToSendToDataStore
            )
        } }
    }

    /**
     * A failed request and a response without a metaData id both arrive here as null, so they give
     * the same failure.
     */
    suspend fun getLatestPlaylist(): Result<Playlist> {
        val latestVideos = getLatestPlaylistVideos()
        return when {
            latestVideos != null -> Result.success(latestVideos)
            else -> Result.failure(Throwable("empty response from stream API"))
        }
    }

    /**
     * Loads the latest playlist, using the stored ids as saved flags, and posts
     * LatestPlaylistLoaded. Nothing is posted when the load returns null.
     */
    suspend fun getSavedVideosAndLoadLatestPlaylist() {
        val savedIds = playlistDataStoreManager.videoIds.first()

        val latestVideos = getLatestPlaylistVideos()
        latestVideos?.let {
            latestVideos.streamResponse?.let { streamResponse ->
                streamResponse.metaData?.id?.let {
                    // Replaces the -1 written inside getLatestPlaylistVideos with the first page's
                    // index, so loadMoreData then requests the page after it.
                    currentPageForId[it] = streamResponse.pagingData.pageIndex
                }
            }
            // A video is flagged as saved when its mediaData entryId is among the stored ids.
            val videos = convertPlaylistToVideos(latestVideos, savedIds.toList())
            videosLiveData.postValue(
                VideoListResult.LatestPlaylistLoaded(
                    videos,
                    latestVideos
                )
            )
        }
    }
    /**
     * Builds one video and its playlist from only the last stored non-blank embed code. With no
     * codes it returns null to null without a request. A response with no items gives a null video
     * beside the playlist.
     */
    suspend fun getVideoAndPlaylistForMyPlaylist(): Pair<Video?, Playlist?> {
        val embedCodes = playlistDataStoreManager.videoIds.first().filter { it.isNotBlank() }
        if (embedCodes.isEmpty()) return null to null
        // %3A is the percent-encoded colon. Example: stored [a, b] gives
        // (mediaData.entryId%3A(b)).
        val query = "(mediaData.entryId%3A(${embedCodes.last()}))"
        val videosFromStream = videoRepository.getVideosFromStream(query)
        val playlist = videosFromStream.toPlaylist()
        val videos = convertPlaylistToVideos(playlist, embedCodes).firstOrNull()
        return videos to playlist
    }

    /**
     * Loads the videos tagged with the fixture id and posts FixturesPlaylistLoaded. If the fetch
     * fails, getVideosForFixture has already posted Error and returned null, and nothing more
     * happens here.
     */
    suspend fun getSavedVideosAndFixtureVideos(
        id: String
    ) {
        val videosFromStream = getVideosForFixture(id)
        val savedIds = playlistDataStoreManager.videoIds.first().filter { it.isNotBlank() }
        videosFromStream?.let {
            // Only logs a missing metaData id. The elvis result is discarded and loading
            // continues.
            videosFromStream.metaData?.id ?: Timber.e(
                Throwable("streamResponseMetaDataIsNull"),
                "id=$id videosFromStream=$videosFromStream"
            )
            // Without a metaData id, the fixture id becomes the page key instead.
            currentPageForId[videosFromStream.metaData?.id
                ?: id] = videosFromStream.pagingData.pageIndex
            val videos = videosFromStream.itemData.map { item ->
                item.toVideo(
                    playlistTitle = videosFromStream.metaData?.title ?: "",
                    pagingData = videosFromStream.pagingData,
                    feedId = videosFromStream.metaData?.id,
                    shareUrl = "",
                    displayType = VideoDisplayType.STANDARD,
                    relatedPlaylists = null,
                    addedToPlaylist = savedIds.contains(item.id)
                ).apply {
                    // toPlaylist is called once per item, each time on the whole response.
                    playlist = videosFromStream.toPlaylist()
                }
            }
            videosLiveData.postValue(
                VideoListResult.FixturesPlaylistLoaded(
                    videos
                )
            )
        }
    }

    /**
     * Asks for the latest-videos feed, then fetches page 0 of that feed on the IO dispatcher; a
     * null feed info gives an empty feed id. It returns null when the response has no metaData id
     * or when anything throws, after logging.
     */
    suspend fun getLatestPlaylistVideos(): Playlist? {
        return try {
            val videosFromStream = withContext(Dispatchers.IO){
            val latestVideos = videoRepository.getLatestVideos()
            videoRepository.getPlayListFromStream(
                latestVideos?.feed_id.orEmpty(),
                0
            )
        }

            videosFromStream.metaData?.id?.let {
                // Records -1, so a later loadMoreData for this id requests page 0 again, unless a
                // caller such as getSavedVideosAndLoadLatestPlaylist overwrites the index.
                currentPageForId[it] = -1
                // This return inside let leaves getLatestPlaylistVideos itself, skipping the null
                // below.
                return Playlist(
                    0,
                    streamResponse = videosFromStream,
                    title = LATEST_VIDEOS_TITLE
                )
            }
            null
        } catch (throwable: Throwable) {
            Timber.e(throwable)
            null
        }
    }

    /**
     * Fetches all Arsenal playlists on IO and keeps those with both menu_name and menu_weight. It
     * then maps each distinct weight to its first playlist in weight order. Example: A(2), B(1),
     * C(2) sorts stably to B, A, C and gives {1: B, 2: A}. Only a success replaces the StateFlow
     * value; a failure is logged and the old map stays.
     */
    suspend fun getTabsAndPlaylists(
    ) {
        val result = runCatching {
            val tabsToPlaylist = withContext(Dispatchers.IO) {
                // A HashMap does not promise weight order, so readers should order by the keys.
                val tabsToPlaylist = HashMap<Int, ArsenalPlaylist>()
                val arsenalVideoPlaylists = videoRepository.getAllPlaylistInfoFromArsenal()
                val orderedList =
                    arsenalVideoPlaylists.filter { it.menu_name != null && it.menu_weight != null }
                        .sortedBy { it.menu_weight }
                orderedList.mapNotNull { it.menu_weight }
                    .distinct()
                    .forEach { weight ->
                        val item =
                            orderedList.first { it.menu_weight == weight && it.menu_name != null }
                        tabsToPlaylist[weight] = item
                    }
                tabsToPlaylist
            }
            tabsToPlaylist
        }
        if (result.isSuccess) {
            // getOrThrow cannot throw here, because this branch is only taken on success.
            tabsAndListsLiveData.value = result.getOrThrow()
        }
        result.exceptionOrNull()?.let {
            Timber.e(it)
        }
    }

    /**
     * Builds the Arsenal playlists to show for one playlist. The playlist itself comes first at
     * position 0. Each related entry that does not point back to it follows, either resolved by id
     * or expanded into player entries. The method then clears the page map and fetches every
     * playlist from the stream. Any failure is logged, posted as Error and turned into null.
     */
    private suspend fun getAllRelatedVideosForPlaylist(
        playlist: ArsenalPlaylist
    ): List<Playlist>? {
        val result = runCatching {
            val playlistsFromAPi = videoRepository.getAllPlaylistInfoFromArsenal()
            // Positions are written onto the given objects. Each later entry gets the index it
            // lands at, so positions run 0, 1, 2 and so on.
            playlist.position = 0
            val resultsPlaylists = mutableListOf(playlist)
            playlist.related_playlists?.let { relatedPlaylists ->
                relatedPlaylists
                    .filter { it.playlist != playlist.id } // skip related playlists pointing back to the main playlist
                    .forEach {
                        getRelatedPlaylistByIdOrForPlayers(it, playlistsFromAPi, resultsPlaylists)
                    }
            }
            // Drops every recorded page index, so loadMoreData starts any id at page 0 until new
            // indices are stored. getPlaylistsAndSavedVideosFromStreamApi records them again after
            // this returns.
            currentPageForId = HashMap()
            val mutablePlaylists = getPlaylistsFromStreamApi(resultsPlaylists)
            return@runCatching mutablePlaylists
        }
        if (result.isFailure) {
            Timber.e(result.exceptionOrNull())
            result.exceptionOrNull()?.let { videosLiveData.postValue(VideoListResult.Error(it)) }
            return null
        }
        return result.getOrThrow()
    }

    /**
     * Player entries become PlayerArsenalResponse values. Every other entry has its page 0
     * fetched, one after another, and an entry whose fetch throws is left out. The player entries
     * are then appended as one playlist per category, after all the stream playlists.
     */
    private suspend fun getPlaylistsFromStreamApi(
        arsenalPlaylists: MutableList<ArsenalPlaylist>
    ): List<Playlist> {
        // player entries from the ArsenalPlaylistByPlayer items
        val playersList = arsenalPlaylists.filterIsInstance<ArsenalPlaylistByPlayer>()
            .map {
                val player = it.player
                // The player object is changed in place: it gets the trimmed feed id, and the
                // playlist type as its category, which later drives the grouping.
                player.feedId = it.feed_id.trim()
                player.category = it.getPlaylistType()
                // Carries the entry's position so the player groups can be sorted and placed.
                PlayerArsenalResponse(it.position, player)
            }
        val singlePlaylist =
            arsenalPlaylists.filterNot { it is ArsenalPlaylistByPlayer }
                .mapNotNull {
                    try {
                        val videosFromStream = videoRepository.getPlayListFromStream(
                            it.feed_id,
                            0
                        )
                        Timber.tag("~!").d("arsenalPlaylist.page_url: ${it.page_url}")
                        Playlist(
                            it.position,
                            streamResponse = videosFromStream,
                            title = it.title,
                            shareUrl = it.page_url,
                            displayType = it.display_type.mapStringToDisPlayType(),
                            relatedPlaylists = it.related_playlists
                        )
                    }catch (t: Throwable) {
                        // playlists whose stream request fails are skipped
                        Timber.e("got error fetching stream response $t")
                        null
                    }

                }
        // apply hands the list itself to addSinglePlaylistForEachPlayersCategory, which appends to
        // it and reads share data from it by index.
        return (singlePlaylist
            .toMutableList()
            .apply {
                addSinglePlaylistForEachPlayersCategory(
                    playersList,
                    this
                )
            })
    }

    /**
     * Fetches page 0 of one player's feed. It returns the first item as a Video, or null when the
     * page is empty, beside the whole playlist; addedToPlaylist is always false. Any throwable is
     * logged and returned as a failure.
     */
    suspend fun getVideoAndPlayListForPlayer(feedId: String): Result<Pair<Video?, Playlist>> {
        return try {
            val videosFromStream = videoRepository.getPlayListFromStream(feedId.trim(), 0)
            val playlist = videosFromStream.toPlaylist()
            Result.success(
                Pair(
                    playlist.streamResponse?.itemData?.firstOrNull()?.toVideo(
                        playlistTitle = playlist.streamResponse?.metaData?.title,
                        pagingData = playlist.streamResponse?.pagingData,
                        feedId = playlist.getId(),
                        shareUrl = playlist.shareUrl.orEmpty(),
                        displayType =playlist.displayType,
                        relatedPlaylists = playlist.relatedPlaylists,
                        addedToPlaylist = false
                    ), playlist
                )
            )
        } catch (throwable: Throwable) {
            Timber.e("got error fetching stream response for player $throwable")
            Result.failure(throwable)
        }
    }

    /**
     * Looks up fixtures in a new coroutine on viewModelScope, one item after another, and posts
     * the items whose lookup succeeded. Items without a cmsfixture, and failed lookups, are left
     * out. The caller does not wait for the lookups.
     */
    fun getFixtureInfoForHighlights(
        fixtureIds: List<ItemData>,
    ) {
        viewModelScope.launch {
            val highlights = fixtureIds.mapNotNull { itemData ->
                itemData.metaData.cmsfixture?.let { getFixturesForPlaylist(itemData, it) }
            }
            fixtureHighlightLiveData.postValue(highlights)
        }
    }

    /**
     * Appends to resultPlaylist either the team's player entries, when the entry is a player list,
     * or the Arsenal playlist whose id matches the entry. Each added item gets a position equal to
     * its index. Example: with [main] already present, three player entries get positions 1, 2 and
     * 3. An unknown id or team adds nothing.
     */
    private suspend fun getRelatedPlaylistByIdOrForPlayers(
        relatedPlaylist: RelatedPlaylists,
        arsenalVideoPlaylists: List<ArsenalPlaylist>,
        resultPlaylist: MutableList<ArsenalPlaylist>
    ) {
        if (relatedPlaylist.isPlayerList()) {
            val playerPlaylists = getPlayerPlaylists(relatedPlaylist)
            playerPlaylists?.forEach {
                it.position = resultPlaylist.size
                resultPlaylist.add(it)
            }
        } else {
            arsenalVideoPlaylists.firstOrNull { it.id == relatedPlaylist.playlist }?.let {
                it.position = resultPlaylist.size
                resultPlaylist.add(it)
            }
        }
    }

    private suspend fun getPlayerPlaylists(relatedPlaylist: RelatedPlaylists): List<ArsenalPlaylistByPlayer>? {
        // The team is lowercased first, so Men matches MEN_TEAM; a null or other team gives null.
        return when (relatedPlaylist.team?.lowercase()) {
            WOMEN_TEAM -> videoRepository.getVideosForWomen()
            MEN_TEAM -> videoRepository.getVideosForMen()
            ACADEMY_TEAM -> videoRepository.getVideosForAcademy()
            else -> null
        }
    }

    /**
     * Sorts player entries by position and groups them by category in first-seen order. It appends
     * one By Player playlist per group, placed at the position of the group's lowest entry, and
     * only the first group shows its title. shareUrl, displayType and relatedPlaylists are copied
     * from streamPlaylists at the group's index. Example: with two stream playlists, group 0
     * copies from playlist 0 and group 1 from playlist 1. An empty list adds nothing.
     */
    private fun addSinglePlaylistForEachPlayersCategory(
        playersList: List<PlayerArsenalResponse>,
        streamPlaylists: MutableList<Playlist>
    ) {
        playersList.takeIf { it.isNotEmpty() }?.sortedBy {
            it.position
        }?.groupBy {
            it.player.category
        }?.values?.forEachIndexed { index, playerArsenalResponses ->
            val position = playerArsenalResponses.first().position
            streamPlaylists.add(
                Playlist(
                    position,
                    playerArsenalResponses.map { response ->
                        response.player
                    },
                    title = BY_PLAYER_TITLE,
                    shouldShowTitle = index == 0, // only show title on the first category
                    shareUrl = streamPlaylists.getOrNull(index)?.shareUrl,
                    displayType = streamPlaylists.getOrNull(index)?.displayType,
                    relatedPlaylists = streamPlaylists.getOrNull(index)?.relatedPlaylists
                )
            )
        }
    }

    /**
     * Stores the fetched fixture on the given itemData and returns that same object. Failures are
     * logged at info level and give null.
     */
    suspend fun getFixturesForPlaylist(
        itemData: ItemData,
        cmsFixture: String
    ): ItemData? {
        return runCatching {
            val fixture = videoRepository.getFixture(cmsFixture)
            itemData.fixture = fixture
            itemData
        }.onFailure {
            Timber.i(it)
        }.getOrNull()
    }

    /**
     * Fetches the page after the last recorded one for id: a stored 2 requests page 3, and no
     * entry requests page 0. The response's page index is stored under its metaData id, which may
     * differ from id. For a type containing highlight, fixture lookups for the page's items are
     * launched without waiting. Returns null when the metaData id is missing or anything throws.
     */
    suspend fun loadMoreData(
        id: String,
        type: String? = null
    ): StreamResponse? {
        val videosFromStream = runCatching {
            val nextPage = currentPageForId.getOrDefault(id, -1) + 1
            val streamResponse = videoRepository.getPlayListFromStream(id, nextPage)
            streamResponse.metaData?.id?.let {
                currentPageForId[it] = streamResponse.pagingData.pageIndex
                if (type?.contains(HIGHLIGHT_TYPE) == true) {
                    getFixtureInfoForHighlights(streamResponse.itemData.toList())
                }
            } ?: return null
            return@runCatching streamResponse
        }.onFailure {
            Timber.e(it)
        }
        return videosFromStream.getOrNull()
    }

    /**
     * Loads the saved videos, then the related playlists, and records each playlist's page index.
     * It then posts PlaylistsLoaded with the saved list and every non-empty related list.
     * getSavedVideosFromStreamApi returns an empty Playlist instead of throwing. A failed related
     * load has already posted Error and gives null.
     */
    suspend fun getPlaylistsAndSavedVideosFromStreamApi(playlist: ArsenalPlaylist) {
        try {
            val savedPlaylistResponse = getSavedVideosFromStreamApi()
            val relatedPlaylists =
                getAllRelatedVideosForPlaylist(playlist)
            (savedPlaylistResponse to relatedPlaylists).runIfValuesNonNull { savedVideos, playLists ->
                playLists.forEach {
                    it.streamResponse?.let { streamResponse ->
                        streamResponse.metaData?.id?.let {
                            currentPageForId[it] = streamResponse.pagingData.pageIndex
                        }
                    }
                }
                // Only the first result is posted. Once videosLiveData holds any value, including
                // an error or later pages, a repeated call records page indices but posts nothing.
                if (videosLiveData.value == null) {
                    // Saved videos are flagged against their own entry ids, and no playlist is
                    // attached to them.
                    val savedVideoList = convertPlaylistToVideos(
                        savedVideos,
                        savedVideos.streamResponse?.itemData?.map { it.mediaData.entryId },
                        false
                    )
                    val videos = playLists.map { relatedPlaylist ->
                        convertPlaylistToVideos(relatedPlaylist, savedVideos.streamResponse?.itemData?.map { it.mediaData.entryId })
                    }.filter { it.isNotEmpty() }
                    videosLiveData.postValue(VideoListResult.PlaylistsLoaded(savedVideoList, videos))
                }
            }
        } catch (t: Throwable) {
            // getAllRelatedVideosForPlaylist logs and posts its own failures and returns null
            // instead of throwing. Only other failures reach this catch.
            videosLiveData.postValue(VideoListResult.Error(t))
            Timber.e(t)
        }
    }

    /**
     * Loads the next page for id on IO and posts PlaylistsMoreLoaded under the response's metaData
     * id, with saved flags from the stored embed codes. A null result, from a failure or a missing
     * metaData id, posts nothing.
     */
    suspend fun getSavedListAndLoadMoreData(
        id: String,
        type: String? = null
    ) {
        val savedVideoIds = playlistDataStoreManager.videoIds.first()
        val videosFromStream =
            withContext(Dispatchers.IO) { loadMoreData(id, type) }
        // todo remove early return
        val playlistIdFromStreamMetaData =
            videosFromStream?.metaData?.id ?: return
        val videos = convertStreamResponseToVideoData(videosFromStream, savedVideoIds.toList())
        videosLiveData.postValue(
            VideoListResult.PlaylistsMoreLoaded(
                id = playlistIdFromStreamMetaData,
                videos
            )
        )

    }

    /**
     * Loads the next page without a type, so no highlight lookups start, and posts LoadedMoreData;
     * a null page posts nothing. loadMoreData already turns its own failures into null, so this
     * catch only sees failures outside it.
     */
    suspend fun loadMorePostMatchData(id: String) {
        try {
            val videosFromStream =
                withContext(Dispatchers.IO) { loadMoreData(id) }
            videosFromStream?.let {
                val loadedMoreData = PostMatchVideoResults.LoadedMoreData(
                    convertStreamResponseToVideoData(videosFromStream)
                )
                postMatchVideoLiveData.postValue(loadedMoreData)
            }
        } catch (t: Throwable) {
            postMatchVideoLiveData.postValue(PostMatchVideoResults.Error(t))
        }
    }

    /**
     * Each video carries the whole response as its playlist and paging data. The thumbnail gets
     * /width/900 appended, so base/x becomes base/x/width/900. A video is flagged as saved only
     * when savedVideos is given and holds its entryId; with null, every flag is false.
     */
    private fun convertStreamResponseToVideoData(
        streamResponse: StreamResponse,
        savedVideos: List<String>? = null
    ): List<Video> {
        return streamResponse.itemData.map { item ->
            Video(
                id = item.id,
                title = item.metaData.title,
                thumbnail = item.mediaData.thumbnailUrl + "/width/900",
                embedCode = item.mediaData.entryId,
                description = item.metaData.body.orEmpty(),
                feedId = streamResponse.metaData?.id,
                playlistTitle = streamResponse.metaData?.title,
                showAds = item.metaData.showAds(),
                playlist = streamResponse.toPlaylist(),
                itemData = item,
                pagingData = streamResponse.pagingData,
                addedToSavedPlaylist = savedVideos?.contains(item.mediaData.entryId) == true
            )
        }
    }

    /**
     * Queries the stream for all stored non-empty embed codes, posts Loaded with them marked as
     * saved, and returns the response as a Playlist. With no codes, no request is made, Loaded
     * with an empty list is still posted, and toPlaylist is called on null. A failure inside the
     * query is logged, nothing is posted, and an empty Playlist() is returned.
     */
    suspend fun getSavedVideosFromStreamApi(): Playlist {
        val savedVideoIds = playlistDataStoreManager.videoIds.first()

        return runCatching {
            val ids = savedVideoIds.filter { it.isNotEmpty() }.takeIf { it.isNotEmpty() }

            val savedVideoResponse = ids?.let {
                // Codes are joined with OR; for example, a and b give (mediaData.entryId%3A(a OR
                // b)).
                val query = "(mediaData.entryId%3A(${it.joinToString(" OR ")}))"
                videoRepository.getVideosFromStream(query)
            }

            // When the response has no metaData, every item maps to null and the list is empty.
            val videos = savedVideoResponse?.itemData?.mapNotNull { item ->
                savedVideoResponse.metaData?.let { metaData ->
                    item.toVideo(
                        playlistTitle = metaData.title,
                        pagingData = savedVideoResponse.pagingData,
                        feedId = metaData.id,
                        shareUrl = "",
                        displayType = VideoDisplayType.STANDARD,
                        relatedPlaylists = null,
                        addedToPlaylist = true
                    )
                }
            } ?: emptyList()
            savedVideosFromStreamLiveData.postValue(StreamSavedVideosListResult.Loaded(videos))

            savedVideoResponse.toPlaylist()
        }.onFailure {
            Timber.e(it)
        }.getOrElse {
           Playlist()
        }
    }
    /**
     * Searches the stream for items whose metaData.cmsfixture equals id. A failure is posted as
     * Error and gives null, which stops the caller.
     */
    private suspend fun getVideosForFixture(id: String) = runCatching {
        // todo? change to use items where group = extra
        videoRepository.getVideosFromStream("(metaData.cmsfixture:$id)")
    }.getOrElse {
        videosLiveData.postValue(VideoListResult.Error(it))
        null
    }


    fun addToPlaylist(video: Video) {
        // Unlike removeFromPlaylist, this posts nothing to localSavedVideoResults.
        syncWithGigyaPlaylist(video, false)
    }

    fun removeFromPlaylist(video: Video) {
        syncWithGigyaPlaylist(video, true)
        // Posted at once, before the launched sync has finished, and it names only the removed
        // code.
        localSavedVideoResults.postValue(LocalSavedVideoResults.PlaylistsUpdated(false, listOf(video.embedCode)))
    }

    suspend fun isUserLoggedIn(): Boolean {
        return userRepository.isLoggedIn()
    }

    /**
     * Turns a Playlist into Videos in one of two ways. When it has players, each player becomes a
     * Video whose id joins name, alias and dateOfBirth. Paging is single-page, built from the
     * player count. Ads and access type come from the stream item at the same index when one
     * exists, and ads default to true. Otherwise each stream item goes through toVideo. The
     * playlist is attached only when shouldSetPlaylist is true, and an item is saved when
     * savedList holds its entryId. A null savedList flags none, and missing stream data gives an
     * empty list.
     */
    private fun convertPlaylistToVideos(
        response: Playlist,
        savedList: List<String>?,
        shouldSetPlaylist: Boolean = true
    ): List<Video> {
        return if (response.players?.isNotEmpty() == true) {
            response.players?.mapIndexed { index, player ->
                val metaData = response.streamResponse?.itemData?.getOrNull(index)?.metaData
                val group: String? = metaData?.group
                Video(
                    id = player.name + player.alias + player.dateOfBirth,
                    title = player.name, // todo update title displayed in UI when displaying player
                    playlist = response,
                    pagingData = PagingData(
                        response.players?.size ?: 0,
                        1,
                        0,
                        1,
                        response.players?.size ?: 0
                    ),
                    player = player,
                    shouldShowTitle = response.shouldShowTitle,
                    playlistTitle = BY_PLAYER_TITLE,
                    shareUrl = response.shareUrl,
                    displayType = response.displayType,
                    showAds = metaData?.let { it.showAds() } ?: true,
                    relatedPlaylists = response.relatedPlaylists,
                    videoAccessType = getAccessType(group)
                )
            } ?: emptyList()
        } else {
            response.streamResponse?.itemData?.map { item ->
                item.toVideo(
                    playlistTitle = response.title.orEmpty(),
                    pagingData = response.streamResponse?.pagingData,
                    feedId = response.streamResponse?.metaData?.id,
                    playlist = if (shouldSetPlaylist) response else null,
                    shareUrl = response.shareUrl.orEmpty(),
                    displayType = response.displayType,
                    relatedPlaylists = response.relatedPlaylists,
                    addedToPlaylist = savedList?.contains(item.mediaData.entryId) ?: false
                )
            } ?: emptyList()
        }
    }

    /**
     * Sets value directly rather than posting, so it must be called on the main thread.
     */
    fun isPlaylistPlaying(myPlaylistPlaying: Boolean, shouldLoadNextVideo: Boolean) {
        isMyPlaylistPlaying.value = Pair(myPlaylistPlaying, shouldLoadNextVideo)
    }

    fun updateSelectedItem(video: Video) {
        // Posts the selection and, only when a saved list has loaded, whether the video's embed
        // code is in it. Otherwise the flag keeps its old value.
        selectedItemLiveData.postValue(video)
        val result = (savedVideosFromStreamLiveData.value as? StreamSavedVideosListResult.Loaded)
        if (result != null) {
            isVideoInPLaylistLiveData.postValue(result.videos.containsEntryId(video.embedCode))
        }
    }

    /**
     * Uses relatedVideoSearch as the stream query unchanged; any throwable becomes a failure
     * without logging.
     */
    suspend fun getPlaylistForRelatedVideos(relatedVideoSearch: String): Result<Playlist> {
        return try {
            val videosFromStream = videoRepository.getVideosFromStream(relatedVideoSearch)
            Result.success(videosFromStream.toPlaylist())
        } catch (t: Throwable) {
            Result.failure(t)
        }
    }

    /**
     * Loads the saved videos, then page 0 of the men's latest feed. It posts Loaded with the feed
     * converted using saved flags and the saved list converted without playlists. Nothing is
     * posted when the feed response has no metaData id. Failures are posted as Error and logged.
     */
    suspend fun getLatestForPostMatch() {
        try {
            val savedPlaylist = getSavedVideosFromStreamApi()
            val savedVideos = savedPlaylist.streamResponse?.itemData?.map { it.mediaData.entryId }
            val featuredVideoResponse =
                videoRepository.getLatestVideosForMen()
            val streamResponse =
                videoRepository.getPlayListFromStream(featuredVideoResponse?.feed_id.orEmpty(), 0)

            val postMatchVideos = Playlist(
                0,
                streamResponse = streamResponse,
                title = POST_MATCH_VIDEOS,
                shareUrl = featuredVideoResponse?.page_url,
                displayType = featuredVideoResponse?.display_type.mapStringToDisPlayType(),
                relatedPlaylists = featuredVideoResponse?.related_playlists
            )
            val mappedPostMatchVideos = convertPlaylistToVideos(postMatchVideos, savedVideos?.toList())
            streamResponse.metaData?.id?.let {
                // Sets 0 rather than the response's page index, so loadMorePostMatchData next
                // requests page 1.
                currentPageForId[it] = 0
                postMatchVideoLiveData.postValue(
                    PostMatchVideoResults.Loaded(
                        playlist = mappedPostMatchVideos,
                        savedVideos = convertPlaylistToVideos(savedPlaylist, savedVideos, false)
                    )
                )
            }
        } catch (t: Throwable) {
            postMatchVideoLiveData.postValue(PostMatchVideoResults.Error(t))
            Timber.e(t)
        }
    }

    /**
     * Looks up one embed code and returns its first item as a Video, always marked as saved. It
     * returns null when there is no item or anything throws; failures are not logged.
     */
    suspend fun getVideoFromStream(videoEmbedCode: String): Video? {
        return runCatching {
            val query = "(mediaData.entryId%3A($videoEmbedCode))"
            val videosFromStream = videoRepository.getVideosFromStream(query)
            videosFromStream?.let { response ->
                response.itemData.map { item ->
                    Video(
                        id = item.id,
                        title = item.metaData.title,
                        thumbnail = item.mediaData.thumbnailUrl + "/width/900",
                        embedCode = item.mediaData.entryId,
                        description = item.metaData.body.orEmpty(),
                        playlistTitle = response.metaData?.title.orEmpty(),
                        showAds = item.metaData.showAds(),
                        videoAccessType = getAccessType(item.metaData.group),
                        itemData = item,
                        addedToSavedPlaylist = true,
                        pagingData = response.pagingData
                    )
                }.firstOrNull()
            }
        }.getOrNull()
    }

    /**
     * Reloads the saved videos, which posts to savedVideosFromStreamLiveData. It then posts
     * PlaylistsRefreshed with the stored ids minus empty strings and lone commas, or
     * PlaylistCleared when none remain. Example: {"", ",", a} gives [a]. The ids are read before
     * the reload.
     */
    suspend fun refreshSavedList() {
        val savedIds = playlistDataStoreManager.videoIds.first()
        getSavedVideosFromStreamApi()
        val newIds = savedIds.filter { it.isNotEmpty() && it != "," }.takeIf { it.isNotEmpty() }
        if (newIds != null) {
            localSavedVideoResults.postValue(
                LocalSavedVideoResults.PlaylistsRefreshed(true, newIds.filter { it.isNotEmpty() })
            )
        } else {
            localSavedVideoResults.postValue(LocalSavedVideoResults.PlaylistCleared)
        }
    }

    /**
     * getPlayerPlaylists compares the team keys with the lowercased team, and loadMoreData matches
     * HIGHLIGHT_TYPE as a substring of the type. PLAYERS_BY_TEAM is the same text that
     * isPlayerList checks.
     */
    companion object {
        private const val LATEST_VIDEOS_TITLE = "Latest Videos"
        private const val POST_MATCH_VIDEOS = "Post Match Videos"
        private const val BY_PLAYER_TITLE = "By Player"
        private const val MEN_TEAM = "men"
        private const val WOMEN_TEAM = "women"
        private const val ACADEMY_TEAM = "academy"
        const val HIGHLIGHT_TYPE = "highlight"
        const val PLAYERS_BY_TEAM = "players_by_team"
    }
}
