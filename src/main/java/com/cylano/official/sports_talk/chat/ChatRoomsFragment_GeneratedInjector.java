/*
 * Declares the single hook through which a ChatRoomsFragment receives its dependencies.
 */
package com.cylano.official.sports_talk.chat;

public interface ChatRoomsFragment_GeneratedInjector {
  void injectChatRoomsFragment(ChatRoomsFragment chatRoomsFragment);
}
