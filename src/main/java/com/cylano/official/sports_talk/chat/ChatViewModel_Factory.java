/*
 * Builds ChatViewModel instances in two steps. First the ArsenalApi and ChatRepository go through
 * the constructor. Then notificationsDataStoreManager is set as a field through
 * ChatViewModel_MembersInjector. The three providers are held and queried anew on every get(), so
 * each call yields a separate view model.
 */
package com.cylano.official.sports_talk.chat;

import com.cylano.official.api.arsenal.ArsenalApi;
import com.cylano.official.data.datastore.NotificationsDataStoreManager;
import com.cylano.official.data.repository.ChatRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChatViewModel_Factory implements Factory<ChatViewModel> {
  private final Provider<ArsenalApi> arsenalApiProvider;

  private final Provider<ChatRepository> chatRepositoryProvider;

  private final Provider<NotificationsDataStoreManager> notificationsDataStoreManagerProvider;

  public ChatViewModel_Factory(Provider<ArsenalApi> arsenalApiProvider,
      Provider<ChatRepository> chatRepositoryProvider,
      Provider<NotificationsDataStoreManager> notificationsDataStoreManagerProvider) {
    this.arsenalApiProvider = arsenalApiProvider;
    this.chatRepositoryProvider = chatRepositoryProvider;
    this.notificationsDataStoreManagerProvider = notificationsDataStoreManagerProvider;
  }

  @Override
  public ChatViewModel get() {
    // The field is set only after the constructor returns, so notificationsDataStoreManager is
    // still null during construction and constructor code must not use it.
    ChatViewModel instance = newInstance(arsenalApiProvider.get(), chatRepositoryProvider.get());
    ChatViewModel_MembersInjector.injectNotificationsDataStoreManager(instance, notificationsDataStoreManagerProvider.get());
    return instance;
  }

  public static ChatViewModel_Factory create(Provider<ArsenalApi> arsenalApiProvider,
      Provider<ChatRepository> chatRepositoryProvider,
      Provider<NotificationsDataStoreManager> notificationsDataStoreManagerProvider) {
    return new ChatViewModel_Factory(arsenalApiProvider, chatRepositoryProvider, notificationsDataStoreManagerProvider);
  }

  /**
   * Does only the constructor step. A caller using it directly must set
   * notificationsDataStoreManager itself, for example with
   * ChatViewModel_MembersInjector.injectNotificationsDataStoreManager.
   */
  public static ChatViewModel newInstance(ArsenalApi arsenalApi, ChatRepository chatRepository) {
    return new ChatViewModel(arsenalApi, chatRepository);
  }
}
