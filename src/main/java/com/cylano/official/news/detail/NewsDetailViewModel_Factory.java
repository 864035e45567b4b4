/*
 * Creates NewsDetailViewModel instances for Dagger from a user repository provider and a news
 * repository provider. create only stores the providers. get resolves both on each call and
 * forwards them to newInstance, which calls the constructor, so every get returns a fresh view
 * model. newInstance can be called directly when both repositories are already at hand.
 */
package com.cylano.official.news.detail;

import com.cylano.official.data.repository.NewsRepository;
import com.cylano.official.user_profile.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NewsDetailViewModel_Factory implements Factory<NewsDetailViewModel> {
  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<NewsRepository> newsRepositoryProvider;

  public NewsDetailViewModel_Factory(Provider<UserRepository> userRepositoryProvider,
      Provider<NewsRepository> newsRepositoryProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.newsRepositoryProvider = newsRepositoryProvider;
  }

  @Override
  public NewsDetailViewModel get() {
    return newInstance(userRepositoryProvider.get(), newsRepositoryProvider.get());
  }

  public static NewsDetailViewModel_Factory create(Provider<UserRepository> userRepositoryProvider,
      Provider<NewsRepository> newsRepositoryProvider) {
    return new NewsDetailViewModel_Factory(userRepositoryProvider, newsRepositoryProvider);
  }

  public static NewsDetailViewModel newInstance(UserRepository userRepository,
      NewsRepository newsRepository) {
    return new NewsDetailViewModel(userRepository, newsRepository);
  }
}
