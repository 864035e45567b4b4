/*
 * Returns the live match from global video data, or null when none is set.
 */
package com.cylano.official.video.detail

import com.cylano.official.data.model.Match
import com.cylano.official.global.GlobalState

internal object LiveMatchProvider : () -> Match? {
    override fun invoke(): Match? = GlobalState.videoData?.liveMatch
}
