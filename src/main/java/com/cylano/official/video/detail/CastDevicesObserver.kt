/*
 * Reacts to each updated cast-device list: an empty list shows a no-casting toast, while a
 * non-empty one hands the current video to the activity's casting manager to stop casting or show
 * a dialog.
 */
package com.cylano.official.video.detail

import androidx.lifecycle.Observer

import com.cylano.official.R
import com.cylano.official.data.model.ArsenalCastDevice
import com.cylano.official.media_player.StreamAmgPlayer
import com.cylano.official.util.extensions.toast

internal class CastDevicesObserver(
    private val player: StreamAmgPlayer,
    private val activity: VideoDetailActivity,
) : Observer<List<ArsenalCastDevice>> {
    override fun onChanged(devices: List<ArsenalCastDevice>) {
        when {
            devices.isEmpty() ->
                activity.toast(R.string.no_casting_available, true)
            else -> {
                // The call happens only when the current media item has a ks and video info is
                // cached; the ks value only gates it, and the activity's cached token is what gets
                // sent.
                player
                    .playKit
                    ?.currentMediaItem
                    ?.ks
                    ?.also {
                        activity.cachedVideoInfo?.also {
                            // Playback position falls back to 0 when playKit is null, and showAds
                            // falls back to true.
                            activity.videoCastingManager.stopCastingOrShowDialog(
                                activity,
                                it.embedCode,
                                it.title,
                                activity.cachedKsToken,
                                player,
                                player.playKit?.currentTime() ?: 0L,
                                activity.cachedVideoInfo?.showAds ?: true,
                            )
                        }
                    }
            }
        }
    }
}
