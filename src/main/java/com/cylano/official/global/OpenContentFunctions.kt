/*
 * Navigation helpers that build explicit Intents to the match, video, gallery, article and player
 * screens and start them. Extras go under string keys that the receiving activities must read
 * under the same names. Video is the exception: its data travels through GlobalState.videoData
 * rather than extras, and the screen starts only from the callback of checkIfPlayingIsAllowed. The
 * widget and notification variants send a TaskStackBuilder PendingIntent so that a parent back
 * stack is created.
 */
package com.cylano.official.global

import android.app.PendingIntent
import android.app.TaskStackBuilder
import android.content.Context
import android.content.Intent
import androidx.fragment.app.Fragment
import com.cylano.official.data.model.Match
import com.cylano.official.data.model.Player
import com.cylano.official.data.model.Playlist
import com.cylano.official.data.model.VideoDetailActivityData
import com.cylano.official.gallery.GalleryActivity
import com.cylano.official.match_center.MatchCenterActivity
import com.cylano.official.news.detail.NewsDetailActivity
import com.cylano.official.news.model.Gallery
import com.cylano.official.news.model.NewsArticle
import com.cylano.official.player_profile.PlayerProfileActivity
import com.cylano.official.video.Video
import com.cylano.official.video.checkIfPlayingIsAllowed
import com.cylano.official.video.detail.VideoDetailActivity
import timber.log.Timber

/**
 * Pass isNewTask when context is not an Activity, because Android requires FLAG_ACTIVITY_NEW_TASK
 * to start an activity from such a context.
 */
internal fun openMatchCenter(
    context: Context,
    match: Match,
    tabToSelect: Int = MatchCenterActivity.NEWS_AND_VIDEO_TAB,
    isNewTask: Boolean = false
) {
    val intent = Intent(context, MatchCenterActivity::class.java)
    if (isNewTask) {
        // Assignment replaces any existing flags rather than adding to them.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
    }
    intent.putExtra("MATCH_KEY", match)
    intent.putExtra("KEY_SELECTED_TAB", tabToSelect)
    context.startActivity(intent)
}

/**
 * The intent carries no extras, so VideoDetailActivity depends on GlobalState.videoData set here.
 */
internal fun Context.playVideo(
    video: Video,
    playlist: Playlist? = null,
    match: Match? = null,
    showUpNextPlaylist: Boolean = true,
    screenNameForTracking: String? = null,
    screenClassForTracking: String? = null
) {
    val videoData = VideoDetailActivityData(
        video,
        playlist,
        match,
        showUpNextPlaylist,
        screenNameForTracking,
        screenClassForTracking,
    )

    // Written before the permission check, so the slot is overwritten even if the video is not
    // started.
    GlobalState.videoData = videoData

    val intent = Intent(this, VideoDetailActivity::class.java)

    // The cast throws ClassCastException unless the Application class is ArsenalApplication.
    video.checkIfPlayingIsAllowed((applicationContext as ArsenalApplication).gigyaHelper, this) {
        startActivity(intent)
    }
}

/**
 * Unlike the Context version, the tracking names must be non-null here. requireContext throws if
 * the fragment is not attached.
 */
internal fun Fragment.playVideo(
    video: Video,
    playlist: Playlist? = null,
    match: Match? = null,
    showUpNextPlaylist: Boolean = true,
    screenNameForTracking: String,
    screenClassForTracking: String
) {
    requireContext().playVideo(
        video = video,
        playlist = playlist,
        match = match,
        showUpNextPlaylist = showUpNextPlaylist,
        screenNameForTracking = screenNameForTracking,
        screenClassForTracking = screenClassForTracking
    )
}

internal fun openGallery(context: Context, gallery: Gallery) {
    val intent = Intent(context, GalleryActivity::class.java)
    intent.putExtra("GALLERY_KEY", gallery)
    context.startActivity(intent)
}

internal fun openNewsArticle(
    context: Context,
    newsArticle: NewsArticle,
    match: Match? = null,
    screenNameForTracking: String,
    screenClassForTracking: String
) {
    val intent = Intent(context, NewsDetailActivity::class.java)
    intent.putExtra("NEWS_ARTICLE", newsArticle)
    // match may be null, in which case the extra is stored as null.
    intent.putExtra("NEWS_ARTICLE_FIXTURE", match)
    intent.putExtra("SCREEN_NAME", screenNameForTracking)
    intent.putExtra("SCREEN_CLASS", screenClassForTracking)
    intent.putExtra("SWRVE_SCREEN_NAME", "News Article")
    context.startActivity(intent)
}

internal fun openArsenalPlayerProfile(context: Context, player: Player) {
    val intent = Intent(context, PlayerProfileActivity::class.java)
    intent.putExtra("PLAYER", player)
    context.startActivity(intent)
}

@Throws(PendingIntent.CanceledException::class)
internal fun openMatchCenterFromWidget(context: Context, fixtureId: String, isNewTask: Boolean = false) {
    val intent = Intent(context, MatchCenterActivity::class.java)
    if (isNewTask) {
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
    }
    intent.putExtra("FIXTURE_ID_KEY", fixtureId)
    // Widget launches always open COMMENTARY_TAB, unlike the default of NEWS_AND_VIDEO_TAB in
    // openMatchCenter.
    intent.putExtra("KEY_SELECTED_TAB", MatchCenterActivity.COMMENTARY_TAB)

    // Launch through a pending intent so the parent back stack is created as well
    val pendingIntent = TaskStackBuilder.create(context).run {
        addNextIntentWithParentStack(intent)
        // Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent slot, so each call
        // replaces the extras with the latest fixture id. FLAG_IMMUTABLE stops receivers from
        // altering them.
        getPendingIntent(0, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
    }
    // getPendingIntent can return null; in that case the failure is only logged.
    pendingIntent?.let {
        it.send()
    } ?: Timber.e(Throwable("Error opening match center: $pendingIntent"))
}

/**
 * No tab extra is set, so MatchCenterActivity's own default tab applies. send can still throw
 * CanceledException here, because Kotlin does not check it.
 */
fun openMatchCenterFromNotification(context: Context, fixtureId: String, isNewTask: Boolean = false) {
    val intent = Intent(context, MatchCenterActivity::class.java)
    if (isNewTask) {
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
    }
    intent.putExtra("FIXTURE_ID_KEY", fixtureId)
    // Launch through a pending intent so the parent back stack is created as well
    val pendingIntent = TaskStackBuilder.create(context).run {
        addNextIntentWithParentStack(intent)
        getPendingIntent(0, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
    }
    pendingIntent?.let {
        it.send()
    } ?: Timber.e(Throwable("Error opening match center: $pendingIntent"))
}
