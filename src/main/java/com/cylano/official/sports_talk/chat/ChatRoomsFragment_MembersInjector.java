/*
 * Sets a ChatRoomsFragment's gigyaHelper field after construction from a provider. injectMembers
 * fetches the value and delegates to the static setter, which assigns the package-visible field
 * directly.
 */
package com.cylano.official.sports_talk.chat;

import com.cylano.official.user_profile.GigyaHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChatRoomsFragment_MembersInjector implements MembersInjector<ChatRoomsFragment> {
  private final Provider<GigyaHelper> gigyaHelperProvider;

  public ChatRoomsFragment_MembersInjector(Provider<GigyaHelper> gigyaHelperProvider) {
    this.gigyaHelperProvider = gigyaHelperProvider;
  }

  public static MembersInjector<ChatRoomsFragment> create(Provider<GigyaHelper> gigyaHelperProvider) {
    return new ChatRoomsFragment_MembersInjector(gigyaHelperProvider);
  }

  @Override
  public void injectMembers(ChatRoomsFragment instance) {
    // A new get() happens on each injection, so scoping decides whether instances are shared.
    injectGigyaHelper(instance, gigyaHelperProvider.get());
  }

  public static void injectGigyaHelper(ChatRoomsFragment instance, GigyaHelper gigyaHelper) {
    instance.gigyaHelper = gigyaHelper;
  }
}
