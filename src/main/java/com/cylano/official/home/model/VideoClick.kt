package com.cylano.official.home.model

import com.cylano.official.data.model.Playlist
import com.cylano.official.video.Video

/**
 * A video tile was tapped; playlist is the one it plays in, if any.
 */
data class VideoClick(val video: Video, val playlist: Playlist? = null) : HomeModuleInteraction()
