/*
 * Gives the comment input focus and then shows the soft keyboard from it, as a suspend action with
 * no result.
 */
package com.cylano.official.sports_talk.comments

import com.cylano.official.databinding.FragmentCommentsBinding
import com.cylano.official.util.extensions.showKeyboard

class ShowKeyboardOnFocus(private val binding: FragmentCommentsBinding) : suspend () -> Unit {
    override suspend fun invoke() {
        binding.commentEditText.apply {
            requestFocus()
            showKeyboard()
        }
    }
}
