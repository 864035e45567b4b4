package com.cylano.official.sports_talk.comments

import com.cylano.official.databinding.FragmentCommentsBinding

/**
 * Binds the comment count value to the UI.
 * Updates the comment count text view with the current count, or clears it if null.
 *
 * @property binding The fragment binding instance
 */
class CommentCountBinder(private val binding: FragmentCommentsBinding) : (Int?) -> Unit {
    override fun invoke(commentCount: Int?) {
        // A null count sets null text, clearing the view; 0 shows "0".
        binding.commentCount.text = commentCount?.toString()
    }
}
