/*
 * Shows a compact player bar that mirrors the shared audio state. Once the view is attached, it
 * picks a lifecycle owner and runs two collectors from AudioState: one swaps the play/pause icon
 * and the other fills in the artwork and title. Button taps go to playOrPauseAudio and
 * closeAudioPlayer with that same owner.
 */
package com.cylano.official.audio

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.doOnAttach
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.cylano.official.R
import com.cylano.official.data.model.AudioPlayerState
import com.cylano.official.databinding.ViewMiniPlayerBinding
import com.cylano.official.util.extensions.setImageFromUrl
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import timber.log.Timber

class MiniPlayerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs) {

    var binding: ViewMiniPlayerBinding? = null

    init {
        binding = ViewMiniPlayerBinding.inflate(LayoutInflater.from(context), this)
        // Setup waits for attach because the view tree lifecycle owner can only be found once the
        // view is in a window hierarchy.
        binding?.let { b -> doOnAttach { setupUi(b) } }
    }

    private fun setupUi(binding: ViewMiniPlayerBinding) {

        // Falls back to the process lifecycle when the view has no lifecycle owner
        val lifecycleOwner = binding.root.findViewTreeLifecycleOwner().apply {
            // apply returns the owner unchanged, so a null is only logged here and the elvis then
            // supplies the process owner, whose scope lasts as long as the process.
            if (this == null) Timber.e(Throwable("LifecycleOwnerNullInMiniPlayer"))
        } ?: ProcessLifecycleOwner.get()

        AudioState.combinedAudioState.onEach {
            // Only Playing shows the pause icon; every other state shows the play icon.
            val imageRes = if (it.state == AudioPlayerState.Playing)
                R.drawable.ic_round_pause_white else R.drawable.ic_play_button_round
            binding.playPauseButton.setImageResource(imageRes)
        }.launchIn(lifecycleOwner.lifecycleScope)

        // Null values are dropped, so the last artwork and title stay on screen until a new item
        // arrives.
        AudioState.arsenalAudio.filterNotNull().onEach {
            // If the image fails to load, the square placeholder drawable is set instead.
            binding.image.setImageFromUrl(it.image, {
                _, _ -> binding.image.setImageResource(R.drawable.audio_player_img_square)
            })
            binding.title.text =  it.title.trim()

        }.launchIn(lifecycleOwner.lifecycleScope)

        binding.playPauseButton.setOnClickListener {
            playOrPauseAudio(context, lifecycleOwner)
        }

        binding.closeButton.setOnClickListener {
            closeAudioPlayer(context, lifecycleOwner)
        }

    }

}
