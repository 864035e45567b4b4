/*
 * Collects one room's event updates through the view model, suspending until that collection ends.
 */
package com.cylano.official.sports_talk.chat

internal class SubscribeToUpdates(private val model: ChatViewModel, private val chatId: String) {
  suspend operator fun invoke() {
    model.getRoomEventUpdates(chatId)
  }
}
