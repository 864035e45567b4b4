/*
 * Adds or removes a video from the playlist depending on whether the loaded saved-videos list
 * contains its embed code; the result must be Loaded when invoked.
 */
package com.cylano.official.video.detail

import com.cylano.official.data.model.StreamSavedVideosListResult
import com.cylano.official.video.Video
import com.cylano.official.video.containsEntryId

internal class TogglePlaylistAction(
    private val result: StreamSavedVideosListResult,
    private val video: Video,
    private val activity: VideoDetailActivity,
) : () -> Unit {
    override fun invoke() {
        if ((result as StreamSavedVideosListResult.Loaded).videos.containsEntryId(video.embedCode)) {
            activity.removeFromPlaylist(video)
        } else {
            activity.addToPlaylist(video)
        }
    }
}
