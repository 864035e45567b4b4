package com.cylano.official.live_audio

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

/**
 * Container to hold audio details.
 *
 * Wrapped in a [Parcelable] to pass between [Intent]s.
 */
@Parcelize
data class LiveAudio(val title: String? = null, val url: String? = null) : Parcelable
