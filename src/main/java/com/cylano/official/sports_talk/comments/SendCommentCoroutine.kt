package com.cylano.official.sports_talk.comments

import com.cylano.official.global.GlobalState
import com.cylano.official.util.extensions.delayOnMainThread
import com.cylano.official.util.extensions.hideKeyboard
import com.cylano.official.util.extensions.toast
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first

/**
 * Sends a new comment to the API.
 * Hides keyboard and scrolls to appropriate position based on sort order.
 * Shows debug toast in debug mode when no conversation id is available.
 *
 * @property fragment The [CommentsFragment] instance
 * @property commentText The text of the input, taken before the input is cleared
 */
class SendCommentCoroutine(
    private val fragment: CommentsFragment,
    private val commentText: String,
) : suspend (CoroutineScope) -> Unit {
    
    override suspend fun invoke(scope: CoroutineScope) {
        // Without a conversation id nothing is sent, and the toast appears only in debug builds.
        val articleId = fragment.conversationId ?: run {
            if (GlobalState.isDebug) fragment.toast("No conversation id")
            return
        }

        // Get sort order to determine scroll direction after posting
        val commentSortOrder = fragment.notificationsDataStoreManager.sortCommentsOn.first()
        
        // The sort order is read before sending, so the scroll uses the setting in force at send
        // time.
        val result = fragment.viewModel.sendComment(
            conversationId = articleId,
            commentText = commentText
        )
        
        // On failure the keyboard stays open and the list does not scroll.
        if (result.isSuccess) {
            fragment.binding.root.hideKeyboard()
            // Waits 300 ms on the main thread before scrolling, so the list can update first.
            fragment.delayOnMainThread(300, ScrollToOrderAction(commentSortOrder, fragment))
        }
    }
}
