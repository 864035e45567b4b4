/*
 * Declares the single hook through which a ChatRoomUsersFragment receives its dependencies.
 */
package com.cylano.official.sports_talk.chat;

public interface ChatRoomUsersFragment_GeneratedInjector {
  void injectChatRoomUsersFragment(ChatRoomUsersFragment chatRoomUsersFragment);
}
