/*
 * Pairs a player state with the audio item it applies to, which may be null.
 */
package com.cylano.official.data.model

data class AudioStateAndItem(
    val state: AudioPlayerState,
    val audio: ArsenalAudio?
)
