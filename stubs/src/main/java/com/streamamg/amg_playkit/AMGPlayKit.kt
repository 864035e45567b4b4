// Stand-in for the StreamAMG PlayKit (amg_playkit, not served by any registry here); not the real library.
// A player view with no video output that keeps its state: the loaded media item, play/pause/stop, the play
// head (advanced once a second while playing, moved by scrub/skip), full screen, the advert URL it was asked to
// serve. Events go to the listener and the control interface on the main thread.
package com.streamamg.amg_playkit

import android.app.Activity
import android.content.Context
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.widget.FrameLayout
import com.kaltura.playkit.Player
import com.streamamg.amg_playkit.constants.AMGMediaType
import com.streamamg.amg_playkit.constants.AMGPlayKitPlayState
import com.streamamg.amg_playkit.interfaces.AMGControlInterface
import com.streamamg.amg_playkit.interfaces.AMGPlayKitListener
import com.streamamg.amg_playkit.models.AMGPlayKitState
import com.streamamg.amg_playkit.models.AMGPlayerState
import com.streamamg.amg_playkit.models.MediaItem

class AMGPlayKit @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs) {
    var currentMediaItem: MediaItem? = null
    var advertUrl: String? = null
        private set

    private var listener: AMGPlayKitListener? = null
    private var controls: AMGControlInterface? = null
    private var state = AMGPlayerState.Idle
    private var position = 0L
    private var duration = 0L
    private var isCreated = false
    private var isFull = false
    private val mainHandler = Handler(Looper.getMainLooper())
    /**
     * In this stub the play head moves only on this one-second timer, and there is no decoded
     * media, so the duration stays 0 and play never ends on its own. The real PlayKit takes its
     * position and duration from the Kaltura player it wraps.
     */
    private val tick = object : Runnable {
        override fun run() {
            if (state != AMGPlayerState.Playing) return
            position += 1000L
            if (duration in 1..position) {
                position = duration
                controls?.changePlayHead(position)
                changeState(AMGPlayerState.Ended)
                return
            }
            controls?.changePlayHead(position)
            mainHandler.postDelayed(this, 1000L)
        }
    }

    val player: Player = object : Player {
        override fun getCurrentPosition(): Long = position
        override fun getDuration(): Long = duration
        override fun isPlaying(): Boolean = state == AMGPlayerState.Playing
        override fun play() { this@AMGPlayKit.play() }
        override fun pause() { this@AMGPlayKit.pause() }
        override fun seekTo(position: Long) { scrub(position) }
    }

    /**
     * This stub only sets a flag and builds no Kaltura player, unlike the real PlayKit, which
     * creates its player here.
     */
    fun createPlayer(context: Context) {
        isCreated = true
    }

    fun destroyPlayer() {
        mainHandler.removeCallbacks(tick)
        isCreated = false
        state = AMGPlayerState.Idle
    }

    fun setListener(listener: AMGPlayKitListener) {
        this.listener = listener
    }

    fun setControlInterface(controlInterface: AMGControlInterface) {
        controls = controlInterface
    }

    /** Loads an entry (length unknown: no media is fetched here) and starts playing it from startPosition. */
    fun loadMedia(
        serverUrl: String,
        entryID: String,
        ks: String?,
        title: String? = null,
        mediaType: AMGMediaType = AMGMediaType.VOD,
        startPosition: Long = 0L,
    ) {
        if (!isCreated) createPlayer(context)
        val item = MediaItem(serverUrl, currentMediaItem?.partnerID ?: 0, entryID, ks, title ?: currentMediaItem?.title)
        item.mediaConfig.mediaType = mediaType
        item.mediaConfig.startPosition = startPosition
        currentMediaItem = item
        position = startPosition
        duration = 0L
        changeState(AMGPlayerState.Loading)
        controls?.changeMediaLength(duration)
        controls?.changePlayHead(position)
        play()
    }

    fun play() {
        if (currentMediaItem == null) return
        changeState(AMGPlayerState.Playing)
        controls?.play()
        mainHandler.removeCallbacks(tick)
        mainHandler.postDelayed(tick, 1000L)
    }

    fun pause() {
        mainHandler.removeCallbacks(tick)
        if (state == AMGPlayerState.Playing) {
            controls?.pause()
            changeState(AMGPlayerState.Stop)
        }
    }

    fun scrub(position: Long) {
        this.position = if (duration > 0) position.coerceIn(0L, duration) else position.coerceAtLeast(0L)
        controls?.changePlayHead(this.position)
    }

    fun skipForward() {
        scrub(position + SKIP_MS)
    }

    fun skipBackward() {
        scrub(position - SKIP_MS)
    }

    fun currentTime(): Long = position

    fun playState(): AMGPlayKitPlayState = when (state) {
        AMGPlayerState.Playing, AMGPlayerState.Play -> AMGPlayKitPlayState.playing
        AMGPlayerState.Idle -> AMGPlayKitPlayState.idle
        else -> AMGPlayKitPlayState.paused
    }

    fun setCurrentPlayerState(newState: AMGPlayerState) {
        state = newState
        if (newState != AMGPlayerState.Playing) mainHandler.removeCallbacks(tick)
    }

    /** An empty URL serves no advert; no ad server is reachable here, so none is shown. */
    fun serveAdvert(url: String) {
        advertUrl = url.ifEmpty { null }
    }

    /** The HLS URL of the current entry for a cast receiver, or null when nothing is loaded. */
    fun castingURL(callback: (Uri?) -> Unit) {
        val item = currentMediaItem
        if (item == null) {
            callback(null)
            return
        }
        val path = "p/${item.partnerID}/sp/${item.partnerID}00/playManifest/entryId/${item.entryID}" +
            "/format/applehttp/protocol/https/a.m3u8"
        val builder = Uri.parse(item.serverURL.trimEnd('/')).buildUpon().appendEncodedPath(path)
        item.ks?.let { builder.appendQueryParameter("ks", it) }
        callback(builder.build())
    }

    fun fullScreen() {
        isFull = true
    }

    fun minimise() {
        isFull = false
    }

    fun isFullScreen(): Boolean = isFull

    fun initialiseSensor(activity: Activity, enable: Boolean) {
    }

    private fun changeState(newState: AMGPlayerState) {
        state = newState
        val event = AMGPlayKitState(newState, duration, position)
        when (newState) {
            AMGPlayerState.Stop, AMGPlayerState.Ended -> listener?.stopEventOccurred(event)
            else -> listener?.playEventOccurred(event)
        }
    }

    private companion object {
        const val SKIP_MS = 10_000L
    }
}
