/*
 * Finds a video's position by embed code, or -1 when none matches.
 */
@file:JvmName("SavedListDelegateKt")

package com.cylano.official.video.category

internal fun VideoCategoryAdapter.indexOfVideo(id: String): Int {
    val video = this.videosList.firstOrNull { it.embedCode == id }
    return this.videosList.indexOf(video)
}
