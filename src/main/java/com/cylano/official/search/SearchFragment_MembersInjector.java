/*
 * Fills the search fragment's news repository, match repository and helper fields from three
 * providers. injectMembers pulls one value from each provider in that order and passes it to the
 * matching static setter, which writes the field.
 */
package com.cylano.official.search;

import com.cylano.official.data.repository.MatchRepository;
import com.cylano.official.data.repository.NewsRepository;
import com.cylano.official.user_profile.GigyaHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SearchFragment_MembersInjector implements MembersInjector<SearchFragment> {
  /**
   * The three providers are kept, not their values, so each injection fetches whatever they supply
   * at that time.
   */
  private final Provider<NewsRepository> newsRepositoryProvider;

  private final Provider<MatchRepository> matchRepositoryProvider;

  private final Provider<GigyaHelper> gigyaHelperProvider;

  public SearchFragment_MembersInjector(Provider<NewsRepository> newsRepositoryProvider,
      Provider<MatchRepository> matchRepositoryProvider, Provider<GigyaHelper> gigyaHelperProvider) {
    this.newsRepositoryProvider = newsRepositoryProvider;
    this.matchRepositoryProvider = matchRepositoryProvider;
    this.gigyaHelperProvider = gigyaHelperProvider;
  }

  public static MembersInjector<SearchFragment> create(
      Provider<NewsRepository> newsRepositoryProvider,
      Provider<MatchRepository> matchRepositoryProvider,
      Provider<GigyaHelper> gigyaHelperProvider) {
    // Argument order matches the constructor: news, match, then helper providers.
    return new SearchFragment_MembersInjector(newsRepositoryProvider, matchRepositoryProvider, gigyaHelperProvider);
  }

  @Override
  public void injectMembers(SearchFragment instance) {
    // A failing get stops injection at that point, leaving the fields already set in place and the
    // rest untouched.
    injectNewsRepository(instance, newsRepositoryProvider.get());
    injectMatchRepository(instance, matchRepositoryProvider.get());
    injectGigyaHelper(instance, gigyaHelperProvider.get());
  }

  public static void injectNewsRepository(SearchFragment instance, NewsRepository newsRepository) {
    // Direct field write; the value is stored even when it is null.
    instance.newsRepository = newsRepository;
  }

  public static void injectMatchRepository(SearchFragment instance,
      MatchRepository matchRepository) {
    instance.matchRepository = matchRepository;
  }

  public static void injectGigyaHelper(SearchFragment instance, GigyaHelper gigyaHelper) {
    instance.gigyaHelper = gigyaHelper;
  }
}
