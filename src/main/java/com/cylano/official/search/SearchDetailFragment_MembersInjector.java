/*
 * Fills the search detail fragment's two repository fields and its helper field from three
 * providers. injectMembers runs the three static setters in a fixed order: news repository, match
 * repository, then helper. Each setter assigns its field with no check, so tests or other code can
 * call the setters directly with ready values.
 */
package com.cylano.official.search;

import com.cylano.official.data.repository.MatchRepository;
import com.cylano.official.data.repository.NewsRepository;
import com.cylano.official.user_profile.GigyaHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SearchDetailFragment_MembersInjector implements MembersInjector<SearchDetailFragment> {
  /**
   * Held as providers, so the repositories are fetched per injection rather than when this
   * injector is created.
   */
  private final Provider<NewsRepository> newsRepositoryProvider;

  private final Provider<MatchRepository> matchRepositoryProvider;

  private final Provider<GigyaHelper> gigyaHelperProvider;

  public SearchDetailFragment_MembersInjector(Provider<NewsRepository> newsRepositoryProvider,
      Provider<MatchRepository> matchRepositoryProvider, Provider<GigyaHelper> gigyaHelperProvider) {
    this.newsRepositoryProvider = newsRepositoryProvider;
    this.matchRepositoryProvider = matchRepositoryProvider;
    this.gigyaHelperProvider = gigyaHelperProvider;
  }

  public static MembersInjector<SearchDetailFragment> create(
      Provider<NewsRepository> newsRepositoryProvider,
      Provider<MatchRepository> matchRepositoryProvider,
      Provider<GigyaHelper> gigyaHelperProvider) {
    return new SearchDetailFragment_MembersInjector(newsRepositoryProvider, matchRepositoryProvider, gigyaHelperProvider);
  }

  @Override
  public void injectMembers(SearchDetailFragment instance) {
    // Fetch and assignment alternate. If the match repository provider throws, newsRepository is
    // already set, while matchRepository and gigyaHelper stay unset.
    injectNewsRepository(instance, newsRepositoryProvider.get());
    injectMatchRepository(instance, matchRepositoryProvider.get());
    injectGigyaHelper(instance, gigyaHelperProvider.get());
  }

  public static void injectNewsRepository(SearchDetailFragment instance,
      NewsRepository newsRepository) {
    instance.newsRepository = newsRepository;
  }

  public static void injectMatchRepository(SearchDetailFragment instance,
      MatchRepository matchRepository) {
    instance.matchRepository = matchRepository;
  }

  public static void injectGigyaHelper(SearchDetailFragment instance, GigyaHelper gigyaHelper) {
    // A null value is written straight into the field, unchanged.
    instance.gigyaHelper = gigyaHelper;
  }
}
