/*
 * Registers CommentsViewModel with Hilt's view model lookup. BindsModule maps the class name
 * string to the instance. KeyModule contributes the same string to the set of known keys.
 */
package com.cylano.official.sports_talk.comments;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class CommentsViewModel_HiltModules {
  private CommentsViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.cylano.official.sports_talk.comments.CommentsViewModel")
    public abstract ViewModel binds(CommentsViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // Has to equal the @StringKey in BindsModule, or the map lookup for this key will find
      // nothing.
      return "com.cylano.official.sports_talk.comments.CommentsViewModel";
    }
  }
}
