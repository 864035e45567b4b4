/*
 * Declares the single hook through which a ChatOptionsMenuFragment receives its dependencies.
 */
package com.cylano.official.sports_talk.chat;

public interface ChatOptionsMenuFragment_GeneratedInjector {
  void injectChatOptionsMenuFragment(ChatOptionsMenuFragment chatOptionsMenuFragment);
}
