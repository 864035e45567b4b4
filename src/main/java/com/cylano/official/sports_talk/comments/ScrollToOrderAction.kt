package com.cylano.official.sports_talk.comments

/**
 * Scrolls to the appropriate position in the comments list based on sort order.
 * Scrolls to top for NEWEST, bottom otherwise.
 *
 * @property order The sort order ("NEWEST" or other)
 * @property fragment The [CommentsFragment] instance
 */
class ScrollToOrderAction(
    private val order: String,
    private val fragment: CommentsFragment
) : suspend () -> Unit {
    
    override suspend fun invoke() {
        // For "NEWEST" a fresh comment sits at position 0; any other order places it last.
        if (order == "NEWEST") {
            fragment.binding.commentsItems.scrollToPosition(0)
        } else {
            fragment.binding.commentsItems.scrollToPosition(fragment.adapter.itemCount - 1)
        }
    }
}
