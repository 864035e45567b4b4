/*
 * Allows sending only when the text has a non-blank character and the chat is ready.
 */
package com.cylano.official.sports_talk.chat

internal class SendButtonEnabled {
  operator fun invoke(messageText: String, isChatReady: Boolean): Boolean =
      messageText.isNotBlank() && isChatReady
}
