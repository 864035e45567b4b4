/*
 * Registers NewsViewModel with Hilt's view model lookup. BindsModule puts the view model into a
 * String-keyed ViewModel map under its class name, and KeyModule adds that same name to a String
 * set.
 */
package com.cylano.official.news;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class NewsViewModel_HiltModules {
  private NewsViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * This map key is the same string that KeyModule.provide returns.
     */
    @Binds
    @IntoMap
    @StringKey("com.cylano.official.news.NewsViewModel")
    public abstract ViewModel binds(NewsViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.cylano.official.news.NewsViewModel";
    }
  }
}
