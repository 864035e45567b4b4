package com.cylano.official.sports_talk.comments

import com.cylano.official.databinding.FragmentCommentsBinding

/**
 * Hides the swipe refresh loading spinner.
 *
 * @property binding The fragment binding instance
 */
class HideRefreshSpinner(private val binding: FragmentCommentsBinding) : suspend () -> Unit {
    /**
     * Only clears the spinner; it does not stop any refresh still running.
     */
    override suspend fun invoke() {
        binding.swipeRefresh.isRefreshing = false
    }
}
