/*
 * Keeps one cast receiver connected and moves video playback between it and the local player. At
 * construction it registers a Cast application id, follows the stored device id from
 * CastDataStoreManager and starts device discovery. onDeviceAdded connects to the device matching
 * that id, and onDeviceReady saves the id and resumes any pending video. playLocallyOrCast and
 * stopCastingOrShowDialog store the requested video, then either hand playback back to the
 * listener or build a media URL through the StreamAmgPlayer and send it to the device. Play-state
 * callbacks update castingPlayState, which playOrPause reads to choose between pause and play.
 */
package com.cylano.official.media_player

import android.content.Context
import android.widget.Toast
import com.cylano.official.data.datastore.CastDataStoreManager
import com.cylano.official.data.model.CastingPlayState
import com.cylano.official.data.model.CastingStateListener
import com.connectsdk.core.MediaInfo
import com.connectsdk.device.ConnectableDevice
import com.connectsdk.device.ConnectableDeviceListener
import com.connectsdk.discovery.DiscoveryManager
import com.connectsdk.discovery.DiscoveryManagerListener
import com.connectsdk.service.CastService
import com.connectsdk.service.DeviceService
import com.connectsdk.service.capability.MediaControl
import com.connectsdk.service.capability.MediaPlayer
import com.connectsdk.service.command.ServiceCommandError
import com.connectsdk.service.sessions.LaunchSession
import com.streamamg.amg_playkit.models.MediaItem
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.collectLatest
import timber.log.Timber

class VideoCastingManager @Inject constructor(
    val context: Context,
    val castDataStoreManager: CastDataStoreManager
) : ConnectableDeviceListener,
    DiscoveryManagerListener, MediaControl.PlayStateListener {

    private var discoveryManager: DiscoveryManager
    private val scope = CoroutineScope(Dispatchers.IO + SupervisorJob())

    // savedDevice is the device we are currently connected to
    var savedDevice: ConnectableDevice? = null
    //the device to which we will connect once discovered
    private var deviceId: String? = null
    /**
     * Last known state of playback on the device. It is set by the launch callbacks and onSuccess,
     * and read by playOrPause.
     */
    var castingPlayState: CastingPlayState = CastingPlayState.NOT_CASTING
    internal var listener: CastingStateListener? = null
    var currentVideoId: String? = null
    var currentVideoTitle: String? = null
    /**
     * ksToken, position and videoPlayer hold the last request, so onDeviceReady can start it once
     * a device finishes connecting.
     */
    private var ksToken: String? = null
    private var position = 0L
    private var videoPlayer: StreamAmgPlayer? = null
    /**
     * The session returned by a successful playMedia launch. It is passed to closeMedia when
     * casting stops.
     */
    internal var launchedSession: LaunchSession? = null

    init {
        CastService.setApplicationID(CAST_APP_ID)
        // the cached deviceId, we will try to connect to it once it's discovered
        scope.launch {
            castDataStoreManager.currentCastDeviceId.collectLatest {
                // Blank values are skipped, so the empty id written by clearDevice leaves the last
                // non-blank deviceId in memory and clears only the stored copy.
                if (!it.isNullOrBlank()) {
                    deviceId = it
                }
            }
        }
        // discover all available devices
        DiscoveryManager.init(context)
        discoveryManager = DiscoveryManager.getInstance()
        discoveryManager.start()
        // From here, discovery reports devices to this class through onDeviceAdded and the other
        // DiscoveryManagerListener callbacks.
        discoveryManager.addListener(this)
    }

    override fun onDeviceAdded(discoveryManager: DiscoveryManager, device: ConnectableDevice) {
        // Only a device whose id equals the stored deviceId is adopted. Other discovered devices
        // are ignored.
        if (device.id.equals(deviceId)) {
            if (!device.isConnected) {
                device.connect()
            }
            device.addListener(this)
            savedDevice = device
            // Asks once for the current play state, so media already running on the device is
            // reflected; the answer arrives in onSuccess or onError.
            device.mediaControl?.getPlayState(this)
        }
    }

    override fun onDeviceReady(device: ConnectableDevice) {
        savedDevice = device
        // Persisting the id lets a later run reconnect to this device through the flow collected
        // in init.
        castDataStoreManager.updateCastDeviceId(device.id)
        if (currentVideoId != null) {
            // A video requested before the connection finished is sent now with the saved token,
            // player and position; showAds is passed as true here.
            playMedia(currentVideoId!!, currentVideoTitle ?: "", ksToken, videoPlayer, position, true)
            savedDevice?.mediaControl?.getPlayState(this)
        }
    }

    override fun onDeviceRemoved(
        discoveryManager: DiscoveryManager,
        device: ConnectableDevice,
    ) {
    }

    override fun onDeviceDisconnected(device: ConnectableDevice) {
        clearDevice()
    }

    override fun onDeviceUpdated(discoveryManager: DiscoveryManager, device: ConnectableDevice) {
    }

    override fun onDiscoveryFailed(
        discoveryManager: DiscoveryManager,
        error: ServiceCommandError,
    ) {
        Timber.e("got discovery failed error ${error.message}")
        Toast.makeText(context, error.message.toString(), Toast.LENGTH_LONG).show()
    }

    override fun onConnectionFailed(device: ConnectableDevice, error: ServiceCommandError) {
        Timber.e("got connection failed error ${error.message}")
        clearDevice()
    }

    override fun onCapabilityUpdated(
        device: ConnectableDevice,
        added: MutableList<String>,
        removed: MutableList<String>,
    ) {
    }

    override fun onPairingRequired(
        device: ConnectableDevice,
        service: DeviceService,
        pairingType: DeviceService.PairingType,
    ) {
    }

    /**
     * True only when a device is saved and reports itself connected; with no saved device the
     * result is false.
     */
    fun isCasting() = savedDevice?.isConnected ?: false

    fun setListener(castingStateListener: CastingStateListener) {
        listener = castingStateListener
    }

    /**
     * Clears the device in memory and writes an empty id to storage, so no device is reconnected
     * from the stored value.
     */
    private fun clearDevice() {
        savedDevice = null
        castDataStoreManager.updateCastDeviceId("")
    }

    fun stopCastingOrShowDialog(
        context: Context,
        id: String,
        title: String,
        ksToken: String,
        videoPlayer: StreamAmgPlayer?,
        position: Long = 0,
        showAds: Boolean,
    ) {
        // The request is stored first, so onDeviceReady can resume it if a device connects later.
        currentVideoId = id
        currentVideoTitle = title
        this.ksToken = ksToken
        this.videoPlayer = videoPlayer
        this.position = position

        // While casting, the device position is fetched before anything is closed; otherwise the
        // listener is asked to show the casting dialog.
        if (isCasting()) {
            savedDevice?.mediaControl?.getPosition(object : MediaControl.PositionListener {
                // The value named duration is the playback position returned by getPosition, and
                // it becomes the local start point. The media is closed, the device disconnected,
                // and the listener told to play locally.
                override fun onSuccess(duration: Long?) {
                    savedDevice?.mediaPlayer?.closeMedia(launchedSession, null)
                    savedDevice?.disconnect()
                    castingPlayState = CastingPlayState.NOT_CASTING
                    listener?.onStartPlayingLocally(
                        duration, id, title, ksToken, CastingPlayState.NOT_CASTING, showAds
                    )
                }

                // On error the device stays connected and no local playback is started.
                override fun onError(error: ServiceCommandError?) {
                    Toast.makeText(context, error?.message.toString(), Toast.LENGTH_LONG).show()
                    Timber.e("Error while getting video position ${error?.message}")
                }
            })

        } else {
            listener?.onShowCastingDialog(CastingPlayState.NOT_CASTING)
        }
    }

    /**
     * First we check if device is connected. If not - we start video locally
     * from position that we received from cast API.
     * Otherwise, we do rest of the logic for casting
     * */
    fun playLocallyOrCast(
        castPosition: Long?,
        id: String,
        title: String,
        ksToken: String,
        videoPlayer: StreamAmgPlayer?,
        position: Long = 0,
        showAds: Boolean,
    ) {
        // Unlike stopCastingOrShowDialog, videoPlayer and position are not stored here, so
        // onDeviceReady keeps whatever an earlier call saved.
        currentVideoId = id
        currentVideoTitle = title
        this.ksToken = ksToken

        if (isCasting().not()) {
            castingPlayState = CastingPlayState.NOT_CASTING

            // castPosition, which may be null, is where local playback resumes.
            listener?.onStartPlayingLocally(
                castPosition, id, title, ksToken, CastingPlayState.NOT_CASTING, showAds
            )

        } else {
            playMedia(id, title, ksToken, videoPlayer, position, showAds)
        }
    }

    private fun playMedia(
        id: String,
        title: String,
        ksToken: String?,
        videoPlayer: StreamAmgPlayer?,
        position: Long,
        showAds: Boolean,
    ) {
        // Without a token nothing is launched, but play-state updates are still subscribed.
        if (ksToken != null) {
            castInternal(id, title, ksToken, videoPlayer, position, showAds)
        }
        // Subscribing keeps onSuccess receiving later state changes, not just the single answer
        // that getPlayState gives.
        savedDevice?.mediaControl?.subscribePlayState(this)
    }

    private fun castInternal(
        id: String, title: String, cachedKsToken: String, videoPlayer: StreamAmgPlayer?,
        position: Long, showAds: Boolean,
    ) {
        // Built from the fixed partner id and media base URL together with the video id, token and
        // title.
        val mediaItem =
            MediaItem(BASE_URL_MEDIA, PARTNER_ID, id, cachedKsToken, title)
        // If the player already holds an item equal to mediaItem by ==, it is kept; otherwise the
        // new item is assigned. The run block yields Unit, so both branches give a non-null value
        // and the casting URL is requested either way.
        if ((videoPlayer?.playKit?.currentMediaItem
                .takeIf { it != null && videoPlayer?.playKit?.currentMediaItem == mediaItem
                    //do nothing
                } ?: run {
                videoPlayer?.playKit?.currentMediaItem = mediaItem
            }) != null
        ) {
            // castingURL answers through a callback. A null URL ends the attempt without any
            // listener call.
            videoPlayer?.playKit?.castingURL { secondaryUrl ->
                if (secondaryUrl != null) {

                    // The URL is sent with the HLS playlist mime type and the video title.
                    val mediaInfo =
                        MediaInfo.Builder(secondaryUrl.toString(), "video/x-mpegurl")
                            .setTitle(title)
                            .build()

                    savedDevice?.mediaPlayer?.playMedia(mediaInfo, false,
                        object : MediaPlayer.LaunchListener {
                            override fun onSuccess(launchObject: MediaPlayer.MediaLaunchObject) {
                                launchedSession = launchObject.launchSession
                                castingPlayState = CastingPlayState.PLAYING
                                // Seeks to the requested position right after launch, so casting
                                // continues from where local playback stood.
                                launchObject.mediaControl.seek(position, null)
                                // mediaPlayer initialization is successful
                                listener?.onStartCasting(
                                    savedDevice?.friendlyName ?: "",
                                    CastingPlayState.PLAYING
                                )
                            }

                            // A failed launch disconnects the device and falls back to local
                            // playback from the local player's current time.
                            override fun onError(error: ServiceCommandError) {
                                Timber.e("Error starting video ${error.message}")
                                savedDevice?.disconnect()
                                castingPlayState = CastingPlayState.NOT_CASTING
                                listener?.onStartPlayingLocally(
                                    videoPlayer?.playKit?.currentTime(),
                                    id, title, cachedKsToken, CastingPlayState.NOT_CASTING, showAds
                                )
                            }
                        })
                }
            }
        }
    }

    /**
     * Error path for both getPlayState and subscribePlayState. It is only logged, and
     * castingPlayState stays unchanged.
     */
    override fun onError(error: ServiceCommandError?) {
        Timber.e("Error while getting video state ${error?.message}")
    }

    /**
     * Maps device states to castingPlayState and the matching listener call; for example,
     * Buffering gives LOADING and onLoadingCasting. Any other status, including null, changes
     * nothing.
     */
    override fun onSuccess(status: MediaControl.PlayStateStatus?) {
        Timber.tag("^^^").d("MediaControl.PlayStateStatus?: " + status)
        val deviceName = savedDevice?.friendlyName ?: ""
        when (status) {
            MediaControl.PlayStateStatus.Buffering -> {
                castingPlayState = CastingPlayState.LOADING
                listener?.onLoadingCasting(deviceName, CastingPlayState.LOADING)
            }

            MediaControl.PlayStateStatus.Playing -> {
                castingPlayState = CastingPlayState.PLAYING
                listener?.onStartCasting(deviceName, CastingPlayState.PLAYING)
            }

            MediaControl.PlayStateStatus.Paused -> {
                castingPlayState = CastingPlayState.PAUSED
                listener?.onPausedCasting(deviceName, CastingPlayState.PAUSED)
            }
            MediaControl.PlayStateStatus.Finished -> {
                castingPlayState = CastingPlayState.NOT_CASTING
                listener?.onStopCasting(CastingPlayState.NOT_CASTING)
            }
            else -> {}
        }
    }

    /**
     * Only PLAYING and PAUSED toggle; in LOADING or NOT_CASTING the call is logged and ignored.
     * castingPlayState is not changed here; it changes only when onSuccess reports the device's
     * new state.
     */
    fun playOrPause() {
        when (castingPlayState) {
            CastingPlayState.PLAYING -> {
                pauseCasting()
            }

            CastingPlayState.PAUSED -> {
                continueCasting()
            }

            else -> {
                Timber.e("Incorrect castingPlayState: ${castingPlayState}")
            }
        }
    }

    private fun pauseCasting() {
        // Sent with no response listener, so the outcome is seen only through play-state updates.
        savedDevice?.mediaControl?.pause(null)
    }

    private fun continueCasting() {
        savedDevice?.mediaControl?.play(null)
    }

    /**
     * Fixed values used by init and castInternal to set up the receiver and build media requests.
     */
    companion object {
        const val PARTNER_ID = 3000504
        const val CAST_APP_ID = "CC1AD845"
        const val BASE_URL_MEDIA = "https://open.http.mp.streamamg.com"
    }
}
