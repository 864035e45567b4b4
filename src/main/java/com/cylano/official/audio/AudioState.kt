/*
 * Holds process-wide audio state as mutable flows that the player service and other code read and
 * write. combinedAudioState merges the player state, the speech synthesis state and the current
 * item into one stream, where synthesis status takes priority over the player's own state.
 */
package com.cylano.official.audio

import com.cylano.official.data.model.ArsenalAudio
import com.cylano.official.data.model.AudioPlayerState
import com.cylano.official.data.model.AudioStateAndItem
import com.cylano.official.data.model.TextToSpeechState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import timber.log.Timber

object AudioState {
    val audioPlayerState = MutableStateFlow<AudioPlayerState>(AudioPlayerState.Initialising)
    val textToSpeechState = MutableStateFlow<TextToSpeechState>(TextToSpeechState.Initialising)
    /**
     * Null until an item is published.
     */
    val arsenalAudio = MutableStateFlow<ArsenalAudio?>(null)

    /**
     * Emits whenever any of the three flows changes. Example: while ttsState is Synthesizing, a
     * Playing player state is still reported as Loading; a speech Error replaces it with that
     * error's message.
     */
    val combinedAudioState = combine(
        audioPlayerState,
        textToSpeechState,
        arsenalAudio
    ) { playerState, ttsState, item ->
        val state = when (ttsState) {
            is TextToSpeechState.Synthesizing -> AudioPlayerState.Loading
            is TextToSpeechState.Error -> AudioPlayerState.Error(ttsState.msg)
            else -> playerState
        }

        AudioStateAndItem(state, item).also {
            Timber.tag("~!").d("combinedAudioState: $it")
        }
    }

    val testUrl = "https://demo.unified-streaming.com/k8s/features/stable/video/tears-of-steel/tears-of-steel.ism/.m3u8"
    val streamAmgLiveMatchUrl = "https://open.http.mp.streamamg.com/p/3000504/sp/300050400/playManifest/entryId/0_x310vc5k/format/applehttp/protocol/https/uiConfId/30030182/a.m3u8"
}
