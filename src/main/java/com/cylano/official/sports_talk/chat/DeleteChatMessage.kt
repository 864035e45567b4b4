/*
 * Permanently deletes one event and reports the outcome on messageState, turning any thrown
 * failure into a Failed state instead of propagating it.
 */
package com.cylano.official.sports_talk.chat

internal suspend fun ChatViewModel.deleteChatMessage(chatRoomId: String, eventId: String, userId: String) {
    runCatching {
        chatClient.permanentlyDeleteEvent(chatRoomId, eventId, userId)
    }.onFailure { failure ->
        messageState.value = ChatUiState.Failed(ChatActionType.DELETE_MESSAGE, failure)

    }.onSuccess { response ->
        messageState.value = ChatUiState.Success(ChatActionType.DELETE_MESSAGE)
    }
}
