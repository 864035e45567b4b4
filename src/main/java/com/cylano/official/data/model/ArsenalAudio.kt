/*
 * Describes one audio item; audioUri is nullable and isLiveStream defaults to false.
 */
package com.cylano.official.data.model

import android.net.Uri

data class ArsenalAudio(
    val title: String,
    val image: String,
    val audioUri: Uri?,
    val isLiveStream: Boolean = false,
    val id: String
)
