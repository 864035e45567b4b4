/*
 * Builds CommentsViewModel instances entirely through the constructor, passing a Context and a
 * ChatRepository. Unlike ChatViewModel, nothing is injected into fields afterwards. get() queries
 * both providers each time, so every call creates a separate view model.
 */
package com.cylano.official.sports_talk.comments;

import android.content.Context;

import com.cylano.official.data.repository.ChatRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CommentsViewModel_Factory implements Factory<CommentsViewModel> {
  private final Provider<Context> contextProvider;

  private final Provider<ChatRepository> chatRepositoryProvider;

  public CommentsViewModel_Factory(Provider<Context> contextProvider,
      Provider<ChatRepository> chatRepositoryProvider) {
    this.contextProvider = contextProvider;
    this.chatRepositoryProvider = chatRepositoryProvider;
  }

  @Override
  public CommentsViewModel get() {
    return newInstance(contextProvider.get(), chatRepositoryProvider.get());
  }

  public static CommentsViewModel_Factory create(Provider<Context> contextProvider,
      Provider<ChatRepository> chatRepositoryProvider) {
    return new CommentsViewModel_Factory(contextProvider, chatRepositoryProvider);
  }

  /**
   * Gives the same result as get() but with values the caller supplies.
   */
  public static CommentsViewModel newInstance(Context context, ChatRepository chatRepository) {
    return new CommentsViewModel(context, chatRepository);
  }
}
