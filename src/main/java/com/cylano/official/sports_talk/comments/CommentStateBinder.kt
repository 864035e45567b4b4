/*
 * Drives the comments screen from each CommentUiState, swapping the loading spinner with the
 * motion scene and passing Error states to the fragment's handler before scrolling the list.
 */
package com.cylano.official.sports_talk.comments

import androidx.core.view.isVisible
import com.cylano.official.data.model.CommentUiState
import com.cylano.official.databinding.FragmentCommentsBinding

class CommentStateBinder(
    private val binding: FragmentCommentsBinding,
    private val fragment: CommentsFragment
) : (CommentUiState) -> Unit {
    override fun invoke(uiState: CommentUiState) {
        // Only InitialLoading shows the spinner; every other state, Error included, shows the
        // motion scene.
        val isLoading = uiState is CommentUiState.InitialLoading
        binding.loadingSpinner.isVisible = isLoading
        binding.motionScene.isVisible = !isLoading
        
        when (uiState) {
            is CommentUiState.Error -> {
                fragment.handleErrorState(uiState)
                binding.commentsItems.scrollToPosition(fragment.adapter.itemCount)
            }
            else -> Unit
        }
    }
}
