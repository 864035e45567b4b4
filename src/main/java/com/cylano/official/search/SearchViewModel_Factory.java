/*
 * Builds SearchViewModel instances. get pulls a Context, a UserRepository and a SearchApi from
 * three providers and passes them to newInstance, which calls the constructor in that argument
 * order.
 */
package com.cylano.official.search;

import android.content.Context;

import com.cylano.official.api.arsenal.SearchApi;
import com.cylano.official.user_profile.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SearchViewModel_Factory implements Factory<SearchViewModel> {
  /**
   * The view model receives whichever Context this provider is bound to supply.
   */
  private final Provider<Context> contextProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<SearchApi> searchApiProvider;

  public SearchViewModel_Factory(Provider<Context> contextProvider,
      Provider<UserRepository> userRepositoryProvider, Provider<SearchApi> searchApiProvider) {
    this.contextProvider = contextProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.searchApiProvider = searchApiProvider;
  }

  @Override
  public SearchViewModel get() {
    // Each get call builds a new view model; this factory keeps no instance.
    return newInstance(contextProvider.get(), userRepositoryProvider.get(), searchApiProvider.get());
  }

  public static SearchViewModel_Factory create(Provider<Context> contextProvider,
      Provider<UserRepository> userRepositoryProvider, Provider<SearchApi> searchApiProvider) {
    // Equivalent to the constructor; the three providers are stored for later get calls.
    return new SearchViewModel_Factory(contextProvider, userRepositoryProvider, searchApiProvider);
  }

  /**
   * Static, so code that already holds the three values can build a view model without any
   * providers.
   */
  public static SearchViewModel newInstance(Context context, UserRepository userRepository,
      SearchApi searchApi) {
    return new SearchViewModel(context, userRepository, searchApi);
  }
}
