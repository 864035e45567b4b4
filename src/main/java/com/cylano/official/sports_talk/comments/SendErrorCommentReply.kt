/*
 * Retries a failed reply from an error state, reusing its replyText and comment with the
 * fragment's conversationId.
 */
package com.cylano.official.sports_talk.comments

import com.cylano.official.data.model.CommentUiState

suspend fun CommentsFragment.sendErrorCommentReply(uiState: CommentUiState.Error) {
    // When conversationId is null, the call is skipped, so comment!! is evaluated, and can throw,
    // only when an id exists.
    conversationId?.let { conversationId ->
        viewModel.sendCommentReply(
            conversationId,
            uiState.replyText,
            uiState.comment!!
        )
    }
}
