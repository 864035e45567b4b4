/*
 * Registers NewsDetailViewModel under its fully qualified class name in two places. BindsModule
 * adds the view model to a String-keyed ViewModel map, and KeyModule adds the same name to a
 * String set.
 */
package com.cylano.official.news.detail;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class NewsDetailViewModel_HiltModules {
  private NewsDetailViewModel_HiltModules() {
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
    @StringKey("com.cylano.official.news.detail.NewsDetailViewModel")
    public abstract ViewModel binds(NewsDetailViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.cylano.official.news.detail.NewsDetailViewModel";
    }
  }
}
