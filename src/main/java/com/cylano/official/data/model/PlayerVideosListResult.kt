/*
 * Either a loaded Playlist or the Throwable that stopped loading it.
 */
package com.cylano.official.data.model

sealed class PlayerVideosListResult {
    data class Error(val exception: Throwable) : PlayerVideosListResult()
    data class Loaded(val playlist: Playlist) : PlayerVideosListResult()
}
