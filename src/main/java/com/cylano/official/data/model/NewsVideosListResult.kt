/*
 * Carries either a loaded Playlist or the Throwable that stopped loading.
 */
package com.cylano.official.data.model

sealed class NewsVideosListResult {
    data class Loaded(val playlist: Playlist) : NewsVideosListResult()
    data class Error(val exception: Throwable) : NewsVideosListResult()
}
