/*
 * Declares the single hook through which a ChatNewRoomFragment receives its dependencies.
 */
package com.cylano.official.sports_talk;

public interface ChatNewRoomFragment_GeneratedInjector {
  void injectChatNewRoomFragment(ChatNewRoomFragment chatNewRoomFragment);
}
