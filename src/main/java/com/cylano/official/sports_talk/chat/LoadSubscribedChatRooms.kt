/*
 * Loads the user's subscribed rooms into chatRooms, skipping entries without a subscription. It
 * then subscribes to updates and fetches participants for each room that has an id.
 */
package com.cylano.official.sports_talk.chat

import com.zalvenia.coroutine.service.ChatService

internal suspend fun ChatViewModel.loadSubscribedRooms(userId: String) {
    val response = (chatClient as ChatService).listUserSubscribedRooms(userId)
    chatRooms.value = response.subscriptions.mapNotNull {
        it.subscription
    }
    response.subscriptions.forEach {           it.subscription?.roomid?.let { chatId ->
            subscribeToUpdates(chatId)
            getRoomParticipants(chatId)

        }
        }
}
