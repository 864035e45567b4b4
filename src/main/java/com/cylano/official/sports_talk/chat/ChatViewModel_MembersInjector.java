/*
 * Assigns the notificationsDataStoreManager field of an existing ChatViewModel. injectMembers
 * reads the provider and delegates to the static setter. ChatViewModel_Factory calls that static
 * setter right after construction, so the field is filled after the constructor has run.
 */
package com.cylano.official.sports_talk.chat;

import com.cylano.official.data.datastore.NotificationsDataStoreManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChatViewModel_MembersInjector implements MembersInjector<ChatViewModel> {
  private final Provider<NotificationsDataStoreManager> notificationsDataStoreManagerProvider;

  public ChatViewModel_MembersInjector(
      Provider<NotificationsDataStoreManager> notificationsDataStoreManagerProvider) {
    this.notificationsDataStoreManagerProvider = notificationsDataStoreManagerProvider;
  }

  public static MembersInjector<ChatViewModel> create(
      Provider<NotificationsDataStoreManager> notificationsDataStoreManagerProvider) {
    return new ChatViewModel_MembersInjector(notificationsDataStoreManagerProvider);
  }

  @Override
  public void injectMembers(ChatViewModel instance) {
    injectNotificationsDataStoreManager(instance, notificationsDataStoreManagerProvider.get());
  }

  public static void injectNotificationsDataStoreManager(ChatViewModel instance,
      NotificationsDataStoreManager notificationsDataStoreManager) {
    // Plain field assignment with no check, so a null argument leaves the field null.
    instance.notificationsDataStoreManager = notificationsDataStoreManager;
  }
}
