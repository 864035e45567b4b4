package com.cylano.official.global

import android.app.Activity
import android.app.PendingIntent
import android.app.TaskStackBuilder
import android.content.Context
import android.content.Intent
import com.cylano.official.data.model.ArsenalPlayer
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
import com.cylano.official.video.detail.VideoDetailActivity

object ActivityLauncher {
    /**
     * The video data is stored in GlobalState even when activity is null; only the start itself is
     * skipped.
     */
    fun playVideo(
        activity: Activity?,
        video: Video,
        playlist: Playlist? = null,
        player: ArsenalPlayer? = null,
        match: Match? = null,
        fromMyPlaylist: Boolean = false
    ) {
        // The video data is handed over through the global state, not the intent
        val intent = Intent(activity, VideoDetailActivity::class.java)
            .also { intent ->
                VideoDetailActivityData(video, playlist, match).also { GlobalState.videoData = it }
                // This flag is the only value carried by the intent itself.
                intent.putExtra("from_my_playlist_key", fromMyPlaylist)
            }
        activity?.startActivity(intent)
    }

    fun launchNewsArticle(activity: Activity?, newsArticle: NewsArticle, fixture: Match? = null) {
        activity?.startActivity(
            Intent(activity, NewsDetailActivity::class.java)
                .putExtra("NEWS_ARTICLE", newsArticle)
                .putExtra("NEWS_ARTICLE_FIXTURE", fixture)
        )
    }

    /**
     * An Activity is also a Context, so a call passing an Activity resolves to the Activity
     * overload above.
     */
    fun launchNewsArticle(context: Context?, newsArticle: NewsArticle, fixture: Match? = null) {
        context?.startActivity(
            Intent(context, NewsDetailActivity::class.java)
                .putExtra("NEWS_ARTICLE", newsArticle)
                .putExtra("NEWS_ARTICLE_FIXTURE", fixture)
        )
    }

    @Throws(PendingIntent.CanceledException::class)
    fun launchNewsArticle(context: Context, articleId: String) {
        val intent = Intent(context, NewsDetailActivity::class.java).apply {
            putExtra("NEWS_ARTICLE_ID", articleId)
        }

        // Launched with its parent stack so that back navigation lands inside the app
        TaskStackBuilder.create(context).run {
            addNextIntentWithParentStack(intent)
            // The !! throws if no PendingIntent is returned, and send() can throw
            // CanceledException.
            getPendingIntent(0, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
        }!!.send()
    }

    fun launchPlayerProfile(activity: Activity?, player: Player) {
        activity?.startActivity(
            Intent(activity, PlayerProfileActivity::class.java)
                .putExtra("PLAYER", player)
        )
    }

    fun launchMatchCenter(activity: Activity?, fixture: Match) {
        activity?.startActivity(
            Intent(activity, MatchCenterActivity::class.java)
                .putExtra("FIXTURE_KEY", fixture)
        )
    }

    fun launchMatchCenter(context: Context?, fixtureId: String) {
        val intent = Intent(context, MatchCenterActivity::class.java).apply {
            putExtra("FIXTURE_ID_KEY", fixtureId)
        }

        // Same pattern as the article-by-id launch: the parent stack is built, and request code 0
        // lets the latest fixture id replace earlier extras.
        TaskStackBuilder.create(context).run {
            addNextIntentWithParentStack(intent)
            getPendingIntent(0, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
        }!!.send()
    }

    fun launchGallery(activity: Activity?, gallery: Gallery) {
        activity?.startActivity(
            Intent(activity, GalleryActivity::class.java)
                .putExtra("GALLERY_KEY", gallery)
        )
    }

}
