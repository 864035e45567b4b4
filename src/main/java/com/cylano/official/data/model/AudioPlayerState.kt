/*
 * Models the audio player as one of five data-free singleton states or an Error with a message,
 * serializable through kotlinx.serialization.
 */
package com.cylano.official.data.model

import kotlinx.serialization.Serializable

@Serializable
sealed class AudioPlayerState {
    object Initialising : AudioPlayerState()
    object Playing : AudioPlayerState()
    object Stopped : AudioPlayerState()
    object Paused : AudioPlayerState()
    object Loading : AudioPlayerState()
    /**
     * The only state carrying data, so equality compares msg.
     */
    data class Error(val msg: String) : AudioPlayerState()
}
