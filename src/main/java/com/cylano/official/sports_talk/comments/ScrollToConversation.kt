package com.cylano.official.sports_talk.comments

/**
 * Scrolls to a specific conversation in the comments list.
 * Only scrolls if a conversation position has been set.
 *
 * @property fragment The [CommentsFragment] instance
 */
class ScrollToConversation(private val fragment: CommentsFragment) : suspend () -> Unit {
    override suspend fun invoke() {
        // With no stored position the list stays put; the position is not cleared afterwards.
        fragment.viewModel.conversationPosition?.let { position ->
            fragment.binding.commentsItems.scrollToPosition(position)
        }
    }
}
