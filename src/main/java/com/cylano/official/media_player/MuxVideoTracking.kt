/*
 * Builds a Mux stats monitor for a Kaltura player from a media item and returns it, or null when
 * either input is missing. It chooses an environment key from GlobalState.isProductionEnviroment,
 * fills player and video metadata, and wraps these in CustomerData for MuxStatsKaltura.
 */
package com.cylano.official.media_player

import android.content.Context

import com.cylano.official.global.GlobalState
import com.kaltura.playkit.Player
import com.mux.stats.sdk.core.CustomOptions
import com.mux.stats.sdk.core.model.CustomerData
import com.mux.stats.sdk.core.model.CustomerPlayerData
import com.mux.stats.sdk.core.model.CustomerVideoData
import com.mux.stats.sdk.core.model.CustomerViewData
import com.mux.stats.sdk.muxkalturasdk.MuxNetworkRequests
import com.mux.stats.sdk.muxkalturasdk.MuxStatsKaltura
import com.streamamg.amg_playkit.models.MediaItem

import timber.log.Timber

fun Player?.trackVideoForMux(
    context: Context,
    item: MediaItem?,
    title: String? = null
): MuxStatsKaltura? {
    var muxStats: MuxStatsKaltura? = null
    // When either the item or the player is null, no monitor is created: the else branch logs an
    // error and the function returns null.
    if (item != null && this != null) {

        timber.log.Timber.tag("~!").d("MediaItem title: ${item.title} videoId=${item.entryID}")

        val envKey = if (GlobalState.isProductionEnviroment) {
            "MUX_ENV_KEY_PRODUCTION"
        } else {
            "MUX_ENV_KEY_DEVELOPMENT"
        }

        val playerData = CustomerPlayerData().apply {
            environmentKey = envKey
        }

        val videoData = CustomerVideoData().apply {
            // A non-null title argument overrides the item's own title.
            videoTitle = if (title != null) {
                title
            } else {
                item.title
            }
            videoId = item.entryID
            videoSourceUrl = item.serverURL
        }

        val viewData = CustomerViewData()
        val customerData = CustomerData(
            playerData, videoData, viewData
        )
        // The player name is a fixed string, and Sentry reporting is turned off through
        // CustomOptions.
        muxStats = MuxStatsKaltura(
            context,
            this,
            "arsenal-player",
            customerData,
            CustomOptions().setSentryEnabled(false),
            MuxNetworkRequests()
        )
    } else Timber.e(Throwable("MediaOrPlayerIsNullForTracking"))
    return muxStats
}
