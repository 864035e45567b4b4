/*
 * Reports the nested comment of an error state; both uiState.comment and its comment must be
 * non-null, or !! throws.
 */
package com.cylano.official.sports_talk.comments

import com.cylano.official.data.model.CommentUiState

suspend fun CommentsFragment.reportErrorComment(uiState: CommentUiState.Error) {
    viewModel.reportComment(
        uiState.comment?.comment!!
    )
}
