/*
 * Declares the single hook through which a ChatMessagesFragment receives its dependencies.
 */
package com.cylano.official.sports_talk.chat;

public interface ChatMessagesFragment_GeneratedInjector {
  void injectChatMessagesFragment(ChatMessagesFragment chatMessagesFragment);
}
