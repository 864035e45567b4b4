/*
 * Sets a ChatMessagesFragment's gigyaHelper field after construction, using a value taken from a
 * provider. The static injectGigyaHelper does the assignment, so callers that already have a
 * GigyaHelper can skip the provider.
 */
package com.cylano.official.sports_talk.chat;

import com.cylano.official.user_profile.GigyaHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChatMessagesFragment_MembersInjector implements MembersInjector<ChatMessagesFragment> {
  private final Provider<GigyaHelper> gigyaHelperProvider;

  public ChatMessagesFragment_MembersInjector(Provider<GigyaHelper> gigyaHelperProvider) {
    this.gigyaHelperProvider = gigyaHelperProvider;
  }

  public static MembersInjector<ChatMessagesFragment> create(
      Provider<GigyaHelper> gigyaHelperProvider) {
    return new ChatMessagesFragment_MembersInjector(gigyaHelperProvider);
  }

  @Override
  public void injectMembers(ChatMessagesFragment instance) {
    // The provider is asked on each call, so injecting twice may assign two different objects.
    injectGigyaHelper(instance, gigyaHelperProvider.get());
  }

  public static void injectGigyaHelper(ChatMessagesFragment instance, GigyaHelper gigyaHelper) {
    instance.gigyaHelper = gigyaHelper;
  }
}
