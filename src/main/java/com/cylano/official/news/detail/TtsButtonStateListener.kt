/*
 * Redraws the text-to-speech button for each combined audio state. While loading, the icon is
 * dimmed and a tap closes the player. Otherwise, a tap hands the player's current audio id to
 * convertTextToAudioFileAndPlay. The label reads loading, reads pause only while this article's
 * audio plays, and shows the default text in every other case.
 */
package com.cylano.official.news.detail

import com.cylano.official.R
import com.cylano.official.audio.closeAudioPlayer
import com.cylano.official.data.model.AudioPlayerState
import com.cylano.official.data.model.AudioStateAndItem
import com.cylano.official.databinding.ActivityNewsArticleBinding
import com.cylano.official.util.extensions.getColorCompat
import timber.log.Timber

internal class TtsButtonStateListener(private val binding: ActivityNewsArticleBinding, private val app: NewsDetailActivity)
    : (AudioStateAndItem?) -> Unit {
    override fun invoke(combinedState: AudioStateAndItem?) {
        val isPlaying = combinedState?.state is AudioPlayerState.Playing
        val isLoading = combinedState?.state is AudioPlayerState.Loading

        Timber.tag("^^^").d("AudioState.combinedAudioStat: $combinedState")
        with(binding.ttsButton) {
            icon.setImageResource(R.drawable.ic_headphones)
            // Paused audio or another article's audio counts as not current, so the label falls
            // back to the default.
            val isCurrentAudio = isPlaying && combinedState?.audio?.id == app.article?.id.toString()

            icon.setColorFilter(app.getColorCompat(R.color.black))
            icon.alpha = if (isLoading) 0.2F else 1F
            // The listener is replaced on each state, so a tap acts on the latest state seen.
            root.setOnClickListener {
                if (isLoading) {
                    closeAudioPlayer(app, app)
                } else {
                    app.convertTextToAudioFileAndPlay(combinedState?.audio?.id)
                }
            }

            label.text = app.getString(if (isLoading) R.string.tts_button_loading else if (isCurrentAudio) R.string.tts_button_pause else R.string.tts_button)
        }
    }
}
