/*
 * Models a playable video item used by lists and match-news widgets, passes it between Android
 * components through a Parcel, and decides whether playback may start. The Video class holds
 * display, paging, playlist and fixture data. A hand-written copy rebuilds it. writeToParcel and
 * the private Parcel constructor must handle fields in the same order. Top-level extensions read
 * the ads flag from item metadata, map an API string to VideoDisplayType, and either play now,
 * show a wait dialog or ask for login first.
 */
package com.cylano.official.video

import android.os.Parcel
import android.os.Parcelable
import com.cylano.official.data.model.ApiMatch
import com.cylano.official.data.model.ArsenalPlayer
import com.cylano.official.data.model.ItemData
import com.cylano.official.data.model.PagingData
import com.cylano.official.data.model.Playlist
import com.cylano.official.data.model.RelatedPlaylists
import com.cylano.official.data.model.VideoAccessType
import com.cylano.official.home.widgets.MatchNewsVideoWidget
import java.util.Date
import android.content.Context
import com.cylano.official.R
import com.cylano.official.analytics.ArsenalAnalytics
import com.cylano.official.data.model.ItemMetaData
import com.cylano.official.global.GlobalState
import com.cylano.official.user_profile.GigyaHelper
import com.cylano.official.util.extensions.showPopupDialog
import kotlinx.coroutines.launch

/**
 * Any new field must go into writeToParcel and the Parcel constructor at the same position, and
 * into copy, or its value is lost when the object is parcelled or copied.
 */
open class Video(
    val id: String = "",
    val title: String = "",
    val description: String = "",
    val thumbnail: String = "",
    val type: String = "",
    override val date: Date = Date(),
    val embedCode: String = "",
    val category: String = "",
    var live: Boolean = false,
    val duration: String = "",
    val feedId: String? = "",
    var isSelected: Boolean = false,
    var relatedVideoSearch: String? = "",
    var relatedVideoSearchQuery: String? = "",
    var playlist: Playlist? = null,
    val itemData: ItemData? = null,
    val pagingData: PagingData? = null,
    var addedToSavedPlaylist: Boolean = false,
    var fixtureInfo: ApiMatch? = null,
    var player: ArsenalPlayer? = null,
    var savedPlaylist: Playlist? = null,
    var shouldShowTitle: Boolean = true,
    var playlistTitle: String? = "",
    val shareUrl: String? = "/video",
    val displayType: VideoDisplayType? = null,
    val showAds: Boolean = true,
    val relatedPlaylists: List<RelatedPlaylists>? = null,
    val videoAccessType: VideoAccessType = VideoAccessType.DIGITAL_MEMBER,
    val userInput: String = "",
) : VideoListItem(),
    MatchNewsVideoWidget.MatchNewsVideosItem,
    Parcelable {

    /**
     * Builds a share link from a fixed host, shareUrl, an entryid parameter and fixed utm
     * parameters. It returns an empty string when no usable entry id exists.
     */
    fun getShareUrlWithTracking(): String {
        // The media entry id is preferred and embedCode is the fallback, and an empty string
        // counts as missing. With entryId "" and embedCode "x1" the link uses x1. With both empty
        // the result is null.
        val entryId = itemData?.mediaData?.entryId?.takeIf{ it.isNotEmpty()} ?: embedCode.takeIf { it.isNotEmpty() }
        return entryId?.let {
            "https://www.club.example$shareUrl?entryid=$entryId&utm_source=clubapp&utm_medium=share_button&utm_campaign=video"
        } ?: ""
    }

    // relatedVideoSearchQuery has no parameter and is carried over from this instance
    fun copy(
        id: String = this.id,
        title: String = this.title,
        description: String = this.description,
        thumbnail: String = this.thumbnail,
        type: String = this.type,
        date: Date = this.date,
        embedCode: String = this.embedCode,
        category: String = this.category,
        live: Boolean = this.live,
        duration: String = this.duration,
        feedId: String? = this.feedId,
        isSelected: Boolean = this.isSelected,
        relatedVideoSearch: String? = this.relatedVideoSearch,
        playlist: Playlist? = this.playlist,
        itemData: ItemData? = this.itemData,
        pagingData: PagingData? = this.pagingData,
        addedToSavedPlaylist: Boolean = this.addedToSavedPlaylist,
        fixtureInfo: ApiMatch? = this.fixtureInfo,
        player: ArsenalPlayer? = this.player,
        savedPlaylist: Playlist? = this.savedPlaylist,
        shouldShowTitle: Boolean = this.shouldShowTitle,
        playlistTitle: String? = this.playlistTitle,
        shareUrl: String? = this.shareUrl,
        displayType: VideoDisplayType? = this.displayType,
        showAds: Boolean = this.showAds,
        relatedPlaylists: List<RelatedPlaylists>? = this.relatedPlaylists,
        videoAccessType: VideoAccessType = this.videoAccessType,
        userInput: String = this.userInput,
    ): Video {
        // Video is open, so Kotlin gives it no generated copy. Any argument not passed keeps this
        // instance's current value, including the mutable ones.
        return Video(
            id = id,
            title = title,
            description = description,
            thumbnail = thumbnail,
            type = type,
            date = date,
            embedCode = embedCode,
            category = category,
            live = live,
            duration = duration,
            feedId = feedId,
            isSelected = isSelected,
            relatedVideoSearch = relatedVideoSearch,
            relatedVideoSearchQuery = relatedVideoSearchQuery,
            playlist = playlist,
            itemData = itemData,
            pagingData = pagingData,
            addedToSavedPlaylist = addedToSavedPlaylist,
            fixtureInfo = fixtureInfo,
            player = player,
            savedPlaylist = savedPlaylist,
            shouldShowTitle = shouldShowTitle,
            playlistTitle = playlistTitle,
            shareUrl = shareUrl,
            displayType = displayType,
            showAds = showAds,
            relatedPlaylists = relatedPlaylists,
            videoAccessType = videoAccessType,
            userInput = userInput,
        )
    }

    /**
     * A Parcel has no field names, so values are read in exactly the order writeToParcel writes
     * them, and one mismatch shifts every later read. Booleans come back as ints, where non-zero
     * means true.
     */
    private constructor(parcel: Parcel) : this(
        id = parcel.readString()!!,
        title = parcel.readString()!!,
        description = parcel.readString()!!,
        thumbnail = parcel.readString()!!,
        type = parcel.readString()!!,
        date = parcel.readSerializable() as Date,
        embedCode = parcel.readString()!!,
        category = parcel.readString()!!,
        live = parcel.readInt() != 0,
        duration = parcel.readString()!!,
        feedId = parcel.readString(),
        isSelected = parcel.readInt() != 0,
        relatedVideoSearch = parcel.readString(),
        relatedVideoSearchQuery = parcel.readString(),
        playlist = parcel.readSerializable() as Playlist?,
        itemData = parcel.readSerializable() as ItemData?,
        pagingData = parcel.readSerializable() as PagingData?,
        addedToSavedPlaylist = parcel.readInt() != 0,
        fixtureInfo = parcel.readSerializable() as ApiMatch?,
        player = parcel.readParcelable(Video::class.java.classLoader),
        savedPlaylist = parcel.readSerializable() as Playlist?,
        shouldShowTitle = parcel.readInt() != 0,
        playlistTitle = parcel.readString(),
        shareUrl = parcel.readString(),
        displayType = if (parcel.readInt() == 0) null else VideoDisplayType.valueOf(parcel.readString()!!),
        showAds = parcel.readInt() != 0,
        relatedPlaylists = if (parcel.readInt() != 0) {
            // The size comes right after the presence flag, and that many serialized items follow
            // it.
            val size = parcel.readInt()
            List(size) {
                parcel.readSerializable() as RelatedPlaylists
            }
        } else {
            // A zero flag means the list was null. An empty list is written as flag 1 and size 0,
            // so null and empty stay distinct.
            null
        },
        videoAccessType = VideoAccessType.valueOf(parcel.readString()!!),
        userInput = parcel.readString()!!,
    )

    /**
     * Strings use writeString, most nested models use writeSerializable, and booleans are written
     * as 1 or 0. This order defines the layout that the private constructor reads back.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(title)
        parcel.writeString(description)
        parcel.writeString(thumbnail)
        parcel.writeString(type)
        parcel.writeSerializable(date)
        parcel.writeString(embedCode)
        parcel.writeString(category)
        parcel.writeInt(if (live) 1 else 0)
        parcel.writeString(duration)
        parcel.writeString(feedId)
        parcel.writeInt(if (isSelected) 1 else 0)
        parcel.writeString(relatedVideoSearch)
        parcel.writeString(relatedVideoSearchQuery)
        parcel.writeSerializable(playlist)
        parcel.writeSerializable(itemData)
        parcel.writeSerializable(pagingData)
        parcel.writeInt(if (addedToSavedPlaylist) 1 else 0)
        parcel.writeSerializable(fixtureInfo)
        // player is the only nested model written as a Parcelable, and it is read back with
        // Video's class loader.
        parcel.writeParcelable(player, flags)
        parcel.writeSerializable(savedPlaylist)
        parcel.writeInt(if (shouldShowTitle) 1 else 0)
        parcel.writeString(playlistTitle)
        parcel.writeString(shareUrl)
        // Writes 1 followed by the enum name, or 0 alone, so the reader knows whether a name
        // string follows.
        displayType?.apply {
            parcel.writeInt(1)
            parcel.writeString(name)
        }?:run{
            parcel.writeInt(0)
        }
        parcel.writeInt(if(showAds) 1 else 0)
        relatedPlaylists?.apply {
            parcel.writeInt(1)
            parcel.writeInt(size)
            forEach { parcel.writeSerializable(it) }
        }?:run{
            parcel.writeInt(0)
        }
        // Enums are stored by name. valueOf throws IllegalArgumentException if the stored name
        // matches no constant.
        parcel.writeString(videoAccessType.name)
        parcel.writeString(userInput)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android rebuilds Video instances through this static CREATOR field.
     */
    companion object CREATOR : Parcelable.Creator<Video> {
        override fun createFromParcel(parcel: Parcel): Video {
            return Video(parcel)
        }

        override fun newArray(size: Int): Array<Video?> {
            return arrayOfNulls(size)
        }
    }
}

/**
 * Only the first entry of adverts_enabled counts. "FALSE" lowercases to "false" and gives false.
 * An unparseable first entry such as "yes", or an empty list, gives true.
 */
fun ItemMetaData.showAds() = (adverts_enabled.map { string ->  string.lowercase().toBooleanStrictOrNull()}).firstOrNull() ?: true

/**
 * Calls playVideo at once when the user may watch. Otherwise it shows a dialog, or starts a login
 * and plays only if the login succeeds.
 */
fun Video.checkIfPlayingIsAllowed(gigyaHelper: GigyaHelper, context: Context, playVideo: () -> Unit)
{
    // Nothing plays while an account sync runs. A non-cancelable dialog tells the user to wait,
    // and its button does nothing more.
    if (GlobalState.isSyncingAccount.value) showPopupDialog(context, R.string.syncing_account, R.string.button_ok, R.string.button_ok, primaryButtonAction = { }, cancelable = false, message = context.getString(R.string.wait_for_sync), icon = R.drawable.ic_error)
    else when (videoAccessType) {
        // Paid content needs a paid user. Other users are tracked as restricted and sent to the
        // paid-tier login.
        VideoAccessType.PAID_MEMBER -> {
            if (GlobalState.isPaidUser) playVideo()
            else {
                ArsenalAnalytics.trackVideoPlayIsRestricted(this)
                // Login suspends, so it runs in the global coroutine scope. playVideo is called
                // from that coroutine only on success, so a failed login leaves playback off.
                GlobalState.coroutineScope.launch {
                    val result = gigyaHelper.login(VideoAccessType.PAID_MEMBER)
                    if (result.isSuccess) playVideo()
                }
            }
        }
        // Digital-member content needs only a logged-in user, and any other access type plays
        // straight away.
        VideoAccessType.DIGITAL_MEMBER -> {
            if (GlobalState.isUserLoggedIn) playVideo()
            else {
                ArsenalAnalytics.trackVideoPlayIsRestricted(this)
                GlobalState.coroutineScope.launch {
                    val result = gigyaHelper.login(VideoAccessType.DIGITAL_MEMBER)
                    if (result.isSuccess) playVideo()
                }
            }
        }
        else -> playVideo()
    }
}

/**
 * Null and any unknown string, including "standard", map to STANDARD, while "match-highlight"
 * gives HIGHLIGHTS.
 */
fun String?.mapStringToDisPlayType(): VideoDisplayType {
    return when (this) {
        VideoDisplayType.MOST_POPULAR.apiValue -> VideoDisplayType.MOST_POPULAR
        VideoDisplayType.HIGHLIGHTS.apiValue -> VideoDisplayType.HIGHLIGHTS
        else -> VideoDisplayType.STANDARD
    }
}
