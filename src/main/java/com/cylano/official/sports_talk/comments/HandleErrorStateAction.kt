/*
 * Retries a failed comment operation, with the error state's action choosing which fragment or
 * view model call to repeat. Where a call needs it, the state's comment is reused. Loads that need
 * the conversation id are skipped when the fragment has none. Reply and report resends run in a
 * coroutine launched from the fragment, and any other action does nothing.
 */
package com.cylano.official.sports_talk.comments

import com.cylano.official.data.model.CommentAction
import com.cylano.official.data.model.CommentUiState
import com.cylano.official.util.extensions.launchCoroutine

/**
 * Handles error state actions based on the specific [CommentAction] type.
 * Routes to appropriate recovery actions when operations fail.
 *
 * @property uiState The error UI state
 * @property fragment The [CommentsFragment] instance
 */
class HandleErrorStateAction(
    private val uiState: CommentUiState.Error,
    private val fragment: CommentsFragment
) : () -> Unit {
    
    override fun invoke() {
        when (uiState.action) {
            // When the error's comment or its cursor is null, the load is retried with an empty
            // cursor.
            CommentAction.GET_COMMENTS -> 
                fragment.conversationId?.let { articleUrl ->
                    fragment.viewModel.getCommentsForArticle(
                        conversationId = articleUrl,
                        cursor = uiState.comment?.cursor ?: ""
                    )
                }
            // Requires the error state to carry the comment whose replies failed to load.
            CommentAction.GET_REPLIES -> 
                fragment.conversationId?.let { articleUrl ->
                    fragment.viewModel.getRepliesForComment(uiState.comment!!, articleUrl)
                }
            CommentAction.SEND_COMMENT -> fragment.sendComment()
            CommentAction.SEND_REPLY -> 
                fragment.launchCoroutine { fragment.sendErrorCommentReply(uiState) }
            CommentAction.SEND_REPORT -> 
                fragment.launchCoroutine { fragment.reportErrorComment(uiState) }
            CommentAction.SEND_LIKE -> fragment.viewModel.sendLikeReaction(uiState.comment!!)
            else -> Unit
        }
    }
}
