package com.cylano.official.sports_talk.chat

import com.zalvenia.datamodels.chat.ChatEvent
import kotlinx.coroutines.flow.MutableStateFlow

private fun MutableStateFlow<Map<String, List<ChatEvent>>>.update(
    chatId: String,
    newList: List<ChatEvent>
) {
  // Builds a new map so the assignment emits; changing the current map in place would not notify
  // collectors.
  val list = this.value?.toMutableMap() ?: mutableMapOf()
  list[chatId] = newList
  this.value = list
}

private fun List<ChatEvent>.getRemoveEvents(): List<ChatEvent> =
    filter { it.eventtype == "remove" }

private fun List<ChatEvent>.removeDuplicateEvents(existingMessages: List<ChatEvent>) =
    filter { message -> existingMessages.none { it.id == message.id } }

/**
 * Keeps only these four event types, in reverse of input order.
 */
private fun List<ChatEvent>.getDisplayableEvents() =
    filter {
          it.eventtype == "speech" ||
              it.eventtype == "reply" ||
              it.eventtype == "enter" ||
              it.eventtype == "exit"
        }
        .reversed()
