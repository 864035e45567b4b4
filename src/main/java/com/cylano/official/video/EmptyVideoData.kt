package com.cylano.official.video

/**
 * The placeholder entry of an empty "My playlist" rail: the rail shows its empty-playlist row for it
 * instead of a video.
 */
object EmptyVideoData : Video()
