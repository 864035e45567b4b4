package com.cylano.official.data.model

import kotlinx.serialization.Serializable

/**
 * Sealed, so a when over these states needs no else branch.
 */
@Serializable
sealed class TextToSpeechState {
    /** TTS is not yet initialised */
    object Initialising : TextToSpeechState()
    /** Engine is idle */
    object Idle         : TextToSpeechState()
    /** Synthesis in progress */
    object Synthesizing : TextToSpeechState()
    /** Something went wrong */
    data class Error(val msg: String) : TextToSpeechState()
}
