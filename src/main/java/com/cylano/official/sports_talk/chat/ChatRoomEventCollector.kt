/*
 * Merges each non-empty batch of chat events for one room into the view model's per-room history.
 * Displayable events not already present are prepended, and stored events whose id matches a
 * remove event's parentid are dropped. Participants are refetched on enter or exit, and the new
 * list is written back.
 */
package com.cylano.official.sports_talk.chat

import com.zalvenia.datamodels.chat.ChatEvent
import kotlinx.coroutines.flow.FlowCollector

internal class ChatRoomEventCollector(
    private val viewModel: ChatViewModel,
    private val chatId: String
) : FlowCollector<List<ChatEvent>> {
    override suspend fun emit(value: List<ChatEvent>) {
        if (value.isEmpty()) return
        // Works on a copy, so the stored list stays unchanged until update runs; a room with no
        // history starts empty.
        val chatHistory = viewModel.chatRoomEventsPerRoom.value?.get(chatId)?.toMutableList() ?: mutableListOf()

        val displayableEvents = value.getDisplayableEvents()
        displayableEvents
            .removeDuplicateEvents(chatHistory)
            .let { chatHistory.addAll(0, it) }

        value.getRemoveEvents()
            .let { remove -> chatHistory.filter { prev -> remove.any { it.parentid == prev.id } } }
            .let { chatHistory.removeAll(it) }

        // Participant list changes only on enter/exit events
        if (displayableEvents.any { it.eventtype == "enter" || it.eventtype == "exit" })
            viewModel.getRoomParticipants(chatId)
        viewModel.chatRoomEventsPerRoom.update(chatId, chatHistory)
    }
}
