/*
 * Models the comment screen as idle, loading for the first time, reporting a user action, or
 * failing during one.
 */
package com.cylano.official.data.model

sealed class CommentUiState {
    object Idle : CommentUiState()
    object InitialLoading : CommentUiState()

    data class UserAction(val action: CommentAction) : CommentUiState()

    /**
     * comment and replyText default to null and empty, so an error needs only a message and its
     * action.
     */
    data class Error(
        val userMessage: String,
        val action: CommentAction,
        val comment: ArsenalComment? = null,
        val replyText: String = ""
    ) : CommentUiState()
}
