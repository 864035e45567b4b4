/*
 * Shows one large emoji and reports touches on it. bind renders the code through EmojiCompat and
 * installs a touch listener. Pressing and dragging report the code and the view's x position to
 * onEmojiTouched and play a pop animation. Lifting the finger reports the code to onEmojiClicked.
 */
package com.cylano.official.news.detail

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.view.MotionEvent
import android.view.View

import androidx.emoji2.text.EmojiCompat
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.recyclerview.widget.RecyclerView

import com.cylano.official.databinding.ListItemEmojiBinding

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class EmojiViewHolder(
    val binding: ListItemEmojiBinding,
    private val onEmojiTouched: ((String, Float) -> Unit)? = null,
    private val onEmojiClicked: ((String) -> Unit)?
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(code: String) {
        binding.emojiTextView.text = EmojiCompat.get().process(code)
        binding.root.setOnTouchListener { _, event ->
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    // x is the view's horizontal position in its parent, translation included.
                    onEmojiTouched?.invoke(code, binding.root.x)
                    animateEmoji()
                }

                // Each move event repeats the report and restarts the pop, so a drag fires both
                // many times.
                MotionEvent.ACTION_MOVE -> {
                    onEmojiTouched?.invoke(code, binding.root.x)
                    animateEmoji()
                }

                // Only ACTION_UP counts as a click; a cancelled gesture reports nothing.
                MotionEvent.ACTION_UP -> {
                    onEmojiClicked?.invoke(code)
                }
            }
            // Returning false leaves the event unconsumed, so the view and its parents keep their
            // own touch handling.
            return@setOnTouchListener false

        }
    }

    /**
     * Scales the row to 1.4 times on both axes, waits 200 ms, then scales it back to 1. With no
     * lifecycle owner found for the view, nothing runs.
     */
    private fun animateEmoji(){
        itemView.findViewTreeLifecycleOwner()?.lifecycleScope?.launch {
            val iconSizeUp = AnimatorSet()
            val iconSizeDown = AnimatorSet()
            if (!iconSizeUp.isRunning && !iconSizeDown.isRunning) {
                iconSizeUp.playTogether(
                    ObjectAnimator.ofFloat(
                        binding.root,
                        View.SCALE_X,
                        1.4f
                    ),
                    ObjectAnimator.ofFloat(
                        binding.root,
                        View.SCALE_Y,
                        1.4f
                    )
                )
                iconSizeUp.start()
                // delay suspends rather than blocks, so the main thread stays free between the two
                // animations.
                delay(200)
                iconSizeDown.playTogether(
                    ObjectAnimator.ofFloat(
                        binding.root,
                        View.SCALE_X,
                        1f
                    ),
                    ObjectAnimator.ofFloat(
                        binding.root,
                        View.SCALE_Y,
                        1f
                    )
                )
                iconSizeDown.start()
            }
        }
    }
}
