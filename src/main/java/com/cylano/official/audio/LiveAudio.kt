/*
 * Holds an optional title, audio link and image link, each defaulting to null.
 */
package com.cylano.official.audio

data class LiveAudio(
    val title: String? = null,
    val audioUrl: String? = null,
    val imageUrl: String? = null
)
