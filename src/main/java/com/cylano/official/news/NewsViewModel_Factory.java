/*
 * Builds NewsViewModel instances for Dagger from three providers: a news repository, a chat
 * repository and an Android Context. The constructor and create only store the providers, and
 * nothing is resolved until get. get resolves all three on every call and passes them to
 * newInstance, which runs the view model's constructor. So each get yields a new view model.
 */
package com.cylano.official.news;

import android.content.Context;

import com.cylano.official.data.repository.ChatRepository;
import com.cylano.official.data.repository.NewsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NewsViewModel_Factory implements Factory<NewsViewModel> {
  private final Provider<NewsRepository> newsRepositoryProvider;

  private final Provider<ChatRepository> chatRepositoryProvider;

  private final Provider<Context> contextProvider;

  public NewsViewModel_Factory(Provider<NewsRepository> newsRepositoryProvider,
      Provider<ChatRepository> chatRepositoryProvider, Provider<Context> contextProvider) {
    this.newsRepositoryProvider = newsRepositoryProvider;
    this.chatRepositoryProvider = chatRepositoryProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public NewsViewModel get() {
    // Providers are resolved left to right, matching the constructor's parameter order.
    return newInstance(newsRepositoryProvider.get(), chatRepositoryProvider.get(), contextProvider.get());
  }

  public static NewsViewModel_Factory create(Provider<NewsRepository> newsRepositoryProvider,
      Provider<ChatRepository> chatRepositoryProvider, Provider<Context> contextProvider) {
    return new NewsViewModel_Factory(newsRepositoryProvider, chatRepositoryProvider, contextProvider);
  }

  public static NewsViewModel newInstance(NewsRepository newsRepository,
      ChatRepository chatRepository, Context context) {
    return new NewsViewModel(newsRepository, chatRepository, context);
  }
}
