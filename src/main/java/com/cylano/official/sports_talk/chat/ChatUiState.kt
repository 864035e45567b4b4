/*
 * Closed set of chat UI states, so a when over ChatUiState can cover every case without an else
 * branch.
 */
package com.cylano.official.sports_talk.chat

sealed class ChatUiState{
    object Loading : ChatUiState()
    object NotLoggedIn : ChatUiState()


    /**
     * roomId is null unless the caller passes one.
     */
    data class Success(val actionType: ChatActionType, val roomId: String? = null) : ChatUiState()
    data class Sending(val actionType: ChatActionType) : ChatUiState()
    data class Failed(val actionType: ChatActionType, val error: Throwable) : ChatUiState()
}
