/*
 * Creates a room owned by the given user. Once the service returns an id, it subscribes to the
 * room's updates, fetches its participants and reports success with that id on chatState. A null
 * id leaves the state untouched.
 */
package com.cylano.official.sports_talk.chat

import com.cylano.official.data.model.ZalveNiaUser
import com.zalvenia.datamodels.chat.CreateChatRoomRequest

internal suspend fun ChatViewModel.createChatRoom(user: ZalveNiaUser, roomName: String) {
    chatClient.createRoom(
        CreateChatRoomRequest(
            null,
            user.userid,
            roomName,
            null,
            null,
            true,
            true,
            null,
            false,
            null,
            null,
            0L,
            null,
            null,
            null,
            null,
            null,
            true
        )
    ).id?.apply {
        subscribeToUpdates(this)
        getRoomParticipants(this)

        chatState.value = ChatUiState.Success(ChatActionType.CREATE_CHAT, this)
    }
}
