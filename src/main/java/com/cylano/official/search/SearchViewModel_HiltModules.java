/*
 * Registers SearchViewModel for view-model lookup. BindsModule puts the instance into a map of
 * ViewModel keyed by the class name, and KeyModule adds that same name to a set of strings.
 */
package com.cylano.official.search;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class SearchViewModel_HiltModules {
  private SearchViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.cylano.official.search.SearchViewModel")
    public abstract ViewModel binds(SearchViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // This string is identical to the StringKey above, so the name in the set matches the map
      // key.
      return "com.cylano.official.search.SearchViewModel";
    }
  }
}
